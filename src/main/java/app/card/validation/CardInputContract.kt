package app.card.validation

import io.reactivex.Observable
import mvi.BaseCallback

/** The card input screen as its presenter sees it: the text of each field as it is typed. */
interface CardInputContract : BaseCallback {
    fun cardNumberChanges(): Observable<String>
    fun cardHolderNameChanges(): Observable<String>
    fun issuanceDateChanges(): Observable<String>
    fun expiryDateChanges(): Observable<String>
    fun internationalExpiryChanges(): Observable<String>
    fun cvvChanges(): Observable<String>
    fun emailChanges(): Observable<String>
    fun phoneChanges(): Observable<String>
}

/** The card presenter's view. */
typealias ProcessView = CardInputContract

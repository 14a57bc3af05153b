package app.home.payment

import io.reactivex.Observable

/**
 * The QR payment screen as its presenter sees it: the download clicks (with the permission flag
 * and the QR image) and the payment-system tab selections.
 */
interface PaymentGoBackDelegate : PaymentCallback {
    fun clickEvents(): Observable<Pair<Any, Any>>

    fun createStateEvents(): Observable<Any>
}

/*
 * Runs card checks for the payment form. It fetches fees through the payment client, and it runs a
 * reactive expiry check that parses the text, compares it with now and turns failures into an
 * error state. It also holds the month-format test that the date checks call back into. The
 * companion matches a typed card number against a bank's identification-number prefixes and emits
 * the card state that applies.
 */
package app.card.validation

import app.payment3.ErrorMapper
import app.payment.card.BankSelection
import app.payment.card.CardCheckState
import app.payment.card.DateResult
import app.payment.card.ExternalCardResult
import app.payment.card.InternalCardResult
import validation.CardNumberValidator
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import payment.PaymentClient
import payment.installment.DateParser
import app.home.payment.ForwardingFunction
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest

/**
 * Responsible for performing checks on payment card requests
 */
class PaymentCardChecker(val repository: PaymentClient,
                         val imageService: ImageService) {


    /**
     * Calls the api to calculate any fees for a given [PaymentFeeRequest]
     */
    fun getPaymentFee(request: PaymentFeeRequest): Single<Any?> {
        // onErrorReturn turns errors from the call or from the success mapping into a value, so
        // subscribers receive an item rather than an error. Because it sits after observeOn, that
        // conversion also runs on the main thread.
        return repository.calculateFee(request)
            .map(ErrorMapper(kind = 9))
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(ErrorMapper(kind = 10))
    }


    /**
     * Parses the expiry text and emits its validation state, starting with the raw input
     */
    fun checkDate(inputDate: String, inputFields: List<InputCardField>): Observable<Any?> {
        // DateParser runs only on subscription, and any exception from it or from the later maps
        // is replaced by the DateErrorMapper state.
        return Observable.fromCallable(DateParser(inputDate, 3))
            .map(ErrorMapper(kind = 12))
            .map(ForwardingFunction(ExpiryDateCheck(this, inputDate, 0), 24))
            .map(ErrorMapper(kind = 3))
            .onErrorReturn(ForwardingFunction(DateErrorMapper(inputDate, 0, inputFields), 18))
            .startWith(DateResult(inputDate) as Any)
    }


    /**
     * Checks that the expiry text holds a month between 1 and 12
     */
    internal fun isExpiryFormatValid(expiry: String): Boolean {
        // Shorter text is rejected outright. The month is whatever comes before the first slash,
        // so "12/25" passes and "13/25" fails, and "12345" has no slash, so it is read whole and
        // fails the range.
        if (expiry.length >= 5) {
            try {
                val month = expiry.substringBefore("/").toInt()
                if (month in 1..12) {
                    return true
                }
            } catch (e: NumberFormatException) {
            }
        }
        return false
    }


    companion object {

        /**
         * Matches the card number against the identification numbers of the bank's card settings
         * and emits the resulting card state
         */
        fun checkBankForSetInputCards(cardNumber: String,
                                  bank: Bank,
                                  inputFields: List<InputCardField>): Observable<Any> {

            // A 16- or 19-character number must pass CardNumberValidator, and a failing one emits
            // Skipped. Any other length goes on to prefix matching unchecked.
            if ((cardNumber.length != 19 && cardNumber.length != 16) || CardNumberValidator.isValid(cardNumber)) {
                for (setting in bank.cardSettings) {
                    val splitByComma = (setting.identificationNumber ?: "").split(",").toTypedArray()
                    splitByComma.forEach {
                        // Empty pieces from a null or doubled comma list are ignored, and matching
                        // is case-sensitive. The first matching setting wins, because return
                        // inside the inline forEach leaves the whole function.
                        if (it.isNotEmpty() && cardNumber.startsWith(it, false)) {
                            val availableFields = InputCardField.get(
                                setting.bankSettings,
                                setting.requiredBankSettings
                            )
                            if (setting.isInternal) {
                                // When the internal card needs exactly the fields already shown,
                                // nothing is emitted and the stream completes.
                                if (availableFields == inputFields) {
                                    return Observable.empty()
                                }
                                return Observable.just(InternalCardResult(inputFields = availableFields) as Any)
                            }
                            return Observable.just(ExternalCardResult() as Any)
                        }
                    }
                }
                // No prefix matched, and take(6) yields fewer characters when the number is
                // shorter.
                return Observable.just(
                    BankSelection(
                        bank.bankCode,
                        cardNumber.take(6)
                    ) as Any
                )
            }
            return Observable.just(CardCheckState.Skipped as Any)
        }
    }
}

/*
 * Builds the date state reported when parsing or checking a date has failed, with kind 0 for the
 * expiry date and any other kind for the issue date.
 */
package app.card.validation

import app.payment.StringIds
import app.payment.card.ProcessCancelState
import app.payment.card.ProcessErrorState
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField

class DateErrorMapper(private val `$date`: String, private val kind: Int, private val `$inputFields`: List<InputCardField>) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { // PaymentCardChecker.checkDate
                // A failure still counts as valid only when the text is empty and the expiry field
                // is not marked required, and a missing field or a null flag counts as not
                // required. Any non-empty text yields the invalid-expiry message.
                val isValid = `$date`.isEmpty() && `$inputFields`.firstOrNull {
                    it.inputField == InputField.CARD_EXPIRATION_DATE
                }?.isRequired != true
                return ProcessErrorState(
                    value = isValid,
                    errorString = if (!isValid) StringIds.text_error_invalid_expiry_date else -1
                )
            }
            else -> {
                val isValid = `$date`.isEmpty() && `$inputFields`.firstOrNull {
                    it.inputField == InputField.CARD_ISSUANCE_DATE
                }?.isRequired != true
                return ProcessCancelState(
                    value = isValid,
                    errorString = if (!isValid) StringIds.text_error_invalid_issue_date else -1
                )
            }
        }
    }
}

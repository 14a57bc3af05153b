package app.card.validation

import vn.wellaren.core.ext.isValidName
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import java.util.concurrent.Callable

/**
 * Callable validating the card holder name or the CVV
 */
class FieldValidityCheck(private val inputValue: String,
                         private val kind: Int,
                         private val inputFields: List<InputCardField>) : Callable<Boolean> {

    override fun call(): Boolean {
        when (kind) {
            0 -> {
                val isRequired = inputFields.firstOrNull { it.inputField == InputField.CARD_HOLDER_NAME }?.isRequired ?: false
                // && binds tighter than ||. An empty value passes when the name is optional.
                // Otherwise the name must pass isValidName and hold a space after its first character.
                return !isRequired && inputValue.isEmpty() || inputValue.isValidName() && inputValue.indexOf(' ') >= 1
            }
            else -> {
                val isRequired = inputFields.firstOrNull { it.inputField == InputField.CARD_CVV }?.isRequired ?: false
                // Any 3- or 4-character value passes. This check does not look at whether the
                // characters are digits.
                return !isRequired && inputValue.isEmpty() || inputValue.length == 3 || inputValue.length == 4
            }
        }
    }
}

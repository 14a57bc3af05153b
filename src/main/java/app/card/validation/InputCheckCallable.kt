package app.card.validation

import java.util.concurrent.Callable
import vn.wellaren.core.ext.isValidName
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField

/**
 * Checks one typed card field against the form's fields: kind 0 the holder name (letters and
 * spaces), kind 1 the CVV (3 or 4 digits). An empty value passes only when its field is not
 * required; a field missing from the list counts as not required.
 */
class InputCheckCallable(
    private val value: String,
    private val kind: Int,
    private val inputFields: List<InputCardField>
) : Callable<Boolean> {

    override fun call(): Boolean {
        val field = if (kind == 0) InputField.CARD_HOLDER_NAME else InputField.CARD_CVV
        if (value.isEmpty()) return inputFields.firstOrNull { it.inputField == field }?.isRequired != true
        return when (kind) {
            0 -> value.isValidName()
            else -> value.length in 3..4 && value.all { it.isDigit() }
        }
    }
}

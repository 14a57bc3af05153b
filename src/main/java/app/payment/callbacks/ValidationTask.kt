/*
 * Callable that validates a field value: an optional field passes, a required empty value fails
 * unless empty is allowed, then the value must fully match the given regex, or follow a digit rule
 * when there is none.
 */
package app.payment.callbacks

import java.util.concurrent.Callable
import java.util.regex.Pattern

internal class ValidationTask(
    private val required: Boolean,
    private val allowEmpty: Boolean,
    private val value: String,
    private val pattern: String?,
    private val minLength: Int,
    private val kind: Int
) : Callable<Boolean> {
    override fun call(): Boolean {
        return when (kind) {
            0 -> validate()
            else -> validate()
        }
    }

    private fun validate(): Boolean {
        if (!required) return true
        if (!allowEmpty && value.isEmpty()) return false
        // Example with no pattern and minLength 10: "0901234567" passes (ten digits with a leading
        // zero), while "901234567" fails.
        if (pattern.isNullOrEmpty()) {
            return value.length >= minLength && value.startsWith("0") &&
                value.all { Character.isDigit(it) }
        }
        val pat = Pattern.compile(pattern)
        return pat.matcher(value).matches()
    }
}

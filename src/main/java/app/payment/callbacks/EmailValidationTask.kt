/*
 * Callable that checks an email field: an optional field always passes, a required empty value
 * fails when empty is not allowed, and every other required value must fully match Android's email
 * pattern.
 */
package app.payment.callbacks

import android.util.Patterns
import java.util.concurrent.Callable

internal class EmailValidationTask(
    private val value: String,
    private val kind: Int,
    private val required: Boolean,
    private val allowEmpty: Boolean
) : Callable<Boolean> {
    override fun call(): Boolean {
        // Both kinds run the same check.
        return when (kind) {
            0 -> isValid()
            else -> isValid()
        }
    }

    private fun isValid(): Boolean {
        if (!required) return true
        if (!allowEmpty && value.isEmpty()) return false
        return Patterns.EMAIL_ADDRESS.matcher(value).matches()
    }
}

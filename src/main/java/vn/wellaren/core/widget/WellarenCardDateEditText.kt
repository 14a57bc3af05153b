/*
 * Clearable field for card expiry dates, set up by its mask and its keyboard type.
 */
package vn.wellaren.core.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/**
 * Card date field in the form MM/YY.
 */
class WellarenCardDateEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : ClearableEditText(context, attrs, defStyleAttr) {

    override val maskPattern: String get() = "##/##"

    init {
        // Runs after the superclass constructor, so it replaces any inputType that the XML
        // attributes set.
        inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
    }
}

/*
 * Clearable numeric field for card numbers, set up by its mask and keyboard type.
 */
package vn.wellaren.core.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet

/**
 * Card number field: digits only, grouped by four.
 */
class WellarenCardNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : ClearableEditText(context, attrs, defStyleAttr) {

    /**
     * Sixteen digit slots in four groups, split by three literal spaces: nineteen characters in
     * all.
     */
    override val maskPattern: String get() = "#### #### #### ####"

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}

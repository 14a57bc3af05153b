package vn.wellaren.core.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * TextInputLayout that gives the edit text its own background back after an error is shown or
 * cleared, instead of the tinted one the layout puts on it.
 */
class RetainBackgroundTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    private var editTextBackground: Drawable? = null

    override fun setError(errorText: CharSequence?) {
        val edit = editText
        if (editTextBackground == null) editTextBackground = edit?.background
        super.setError(errorText)
        if (edit != null && editTextBackground != null) edit.background = editTextBackground
    }
}

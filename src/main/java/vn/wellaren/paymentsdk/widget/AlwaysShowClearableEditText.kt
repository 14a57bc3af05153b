/*
 * Provides an edit text that keeps a close icon as its right compound drawable and clears the text
 * when that icon area is touched. Subclasses supply maskPattern, customHint and customInputType.
 * The constructor applies the input type, styles the hint, and attaches a MaskedTextWatcher. Focus
 * changes, state restore and clear taps each reapply the icon and set showClearIcon back to true.
 * Saved state is wrapped in BooleanSavedState on save and unwrapped on restore.
 */
package vn.wellaren.paymentsdk.widget

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.payment.ui.BooleanSavedState
import app.payment.DrawableResources
import vn.wellaren.core.R
import vn.wellaren.core.widget.MaskFormatter
import vn.wellaren.core.widget.WellarenEditText
import app.payment.mask.MaskedTextWatcher

open class AlwaysShowClearableEditText : WellarenEditText {
    companion object {
        /**
         * This drawable is used at every place where the right compound drawable is set.
         */
        val closeIconRes: Int = DrawableResources.py_icon_close_dark
    }

    /**
     * Empty by default. Subclasses override it to drive MaskFormatter and textSizeOf.
     */
    open val maskPattern: String
        get() = ""
    open val customHint: String
        get() = ""

    /**
     * -1 means the inputType from XML or style is kept; the constructor applies only other values.
     */
    open val customInputType: Int
        get() = -1
    /**
     * Lazy, so maskPattern and placeholder are read on first access, not at construction. A
     * placeholder assigned after that first access has no effect on the formatter.
     */
    internal val formatterFor by lazy {
        MaskFormatter(maskPattern, customPlaceholder = placeholder)
    }
    var showClearIcon = true
    var placeholder: String = ""

    // length of the first space-separated group of the mask pattern
    internal val textSizeOf: Int
        get() = maskPattern.split(" ").first().length

    constructor(context: Context) : this(context, null)

    /**
     * Defaults to the platform editTextStyle, so the view looks like a normal EditText when no
     * style is passed.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (customInputType != -1) {
            inputType = customInputType
        }
        // A hint set in XML wins. customHint is used only when no hint exists, and an empty result
        // leaves the hint unstyled.
        val hint = this.hint ?: customHint
        if (hint.isNotEmpty()) {
            // Three spans cover the whole hint: a text appearance, a StyleSpan using the italic
            // font's style, and a light foreground color.
            val spannableString = SpannableString(hint)
            spannableString.setSpan(
                TextAppearanceSpan(getContext(), R.style.PYTextItalicStyle_Text14),
                0,
                hint.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val typeface = ResourcesCompat.getFont(getContext(), R.font.py_roboto_italic)
            // If the font cannot be loaded, the !! throws during construction.
            val typefaceSpan = StyleSpan(typeface!!.style)
            spannableString.setSpan(typefaceSpan, 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color = ContextCompat.getColor(getContext(), R.color.py_colorLight)
            val colorSpan = ForegroundColorSpan(color)
            spannableString.setSpan(colorSpan, 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.hint = spannableString
        }

        setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            closeIconRes,
            0
        ) //image on right
        showClearIcon = true // is clear button shown or not.

        // Create MaskedTextChangedListener and set to editText
        val maskedTextChangedListener = MaskedTextWatcher(
            this,
            this
        )

        addTextChangedListener(maskedTextChangedListener)
    }

    /**
     * The icon is reapplied before delegating, whether focus was gained or lost.
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            closeIconRes,
            0
        ) //image on right
        showClearIcon = true // is clear button shown or not.
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A BooleanSavedState is unwrapped so the parent receives the state it produced. Any other
        // state is passed on as is.
        if (state is BooleanSavedState) {
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
        setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            closeIconRes,
            0
        ) //image on right
        showClearIcon = true
    }

    override fun onSaveInstanceState(): Parcelable {
        // Only the parent's state is wrapped; no extra value is added here.
        return BooleanSavedState(super.onSaveInstanceState())
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (showClearIcon) {
            // if the touch is in bounds of right drawable
            if (event.x.toInt() >= width - compoundPaddingRight) {
                text?.clear()
                setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    closeIconRes,
                    0
                ) //image on right
                showClearIcon = true
                // The event becomes a cancel and is not passed to super.onTouchEvent, so the clear
                // tap does not also act as a normal tap on the text.
                event.action = MotionEvent.ACTION_CANCEL
                return false
            }
        }
        return super.onTouchEvent(event)
    }

}

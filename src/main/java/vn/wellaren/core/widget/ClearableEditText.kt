/*
 * An EditText subclass that shows a clear icon in the right compound drawable slot, wipes the text
 * when that strip is touched, and can reformat input through a mask pattern that subclasses
 * supply. init reads the styled attributes, styles the hint and attaches MyTextWatcher. The
 * watcher and the focus handler both drive showClearIcon, which records isClearIconShown; touch
 * detection and saved state read that flag. The watcher and the view share the result string: once
 * the mask has produced a non-empty result, edits made away from the end are regrouped into
 * space-separated bunches and the cursor is moved to match.
 */
package vn.wellaren.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.text.ParseException
import vn.wellaren.core.R

open class ClearableEditText : WellarenEditText {

    companion object {
        @JvmField
        val DEFAULT_CLEAR_ICON_RES_ID = R.drawable.py_icon_close_wrapped
    }

    private var isClearIconShown: Boolean = false
    private var clearIconDrawable: Drawable? = null
    private var isAlwaysShowClearIcon: Boolean = false
    private var clearIconDrawWhenFocused: Boolean = true
    /**
     * Last masked text written by the watcher. It stays empty until the mask path first succeeds,
     * and once non-empty it switches the watcher to regrouping edits made before the end of the
     * text.
     */
    private var result = ""
    /**
     * Length of the first space-separated group of maskPattern, e.g. "#### ####" gives 4. It is
     * recomputed on every read.
     */
    private val textSizeEachBunch: Int get() = maskPattern.split(" ").first().length
    /**
     * Lazy, so maskPattern is read on first use by the watcher rather than during construction.
     * Unfilled positions get char code 1, which the watcher searches for to find where the input
     * stops.
     */
    private val formatter: MaskFormatter by lazy {
        MaskFormatter(maskPattern).apply {
            valueContainsLiteralCharacters = false
            placeholderCharacter = 1.toChar()
        }
    }

    /**
     * An empty pattern turns the mask path off entirely.
     */
    open val maskPattern: String get() = ""

    open val customHint: String get() = ""

    /**
     * -1 means leave the inputType from XML or the style untouched.
     */
    open val customInputType: Int get() = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.editTextStyle)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.ClearableEditText,
            defStyleAttr, 0
        )

        isAlwaysShowClearIcon = typedArray.getBoolean(
            R.styleable.ClearableEditText_py_isAlwaysShowCleanIcon,
            false
        )

        if (typedArray.hasValue(R.styleable.ClearableEditText_py_clearIconDrawable)) {
            clearIconDrawable = typedArray.getDrawable(
                R.styleable.ClearableEditText_py_clearIconDrawable
            )
            clearIconDrawable?.callback = this
        }

        clearIconDrawWhenFocused = typedArray.getBoolean(
            R.styleable.ClearableEditText_py_clearIconDrawWhenFocused, true
        )

        customInputType.takeIf { it != -1 }
            ?.let { inputType = it }

        // A hint already set in XML wins; customHint is used only when there is none.
        val hint = hint ?: customHint

        if (hint.isNotEmpty()) {
            // Italic text appearance, italic font style and light color are applied over the whole
            // hint. The !! throws if the font cannot be loaded.
            SpannableString(hint).apply {
                setSpan(
                    TextAppearanceSpan(context, R.style.PYTextItalicStyle_Text14),
                    0,
                    hint.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(
                        ResourcesCompat.getFont(
                            context,
                            R.font.py_roboto_italic
                        )!!.style
                    ),
                    0,
                    hint.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.py_colorLight)),
                    0,
                    hint.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }.let {
                setHint(it)
            }

        }

        typedArray.recycle()

        // Every text change from here on, including programmatic ones, passes through the watcher.
        addTextChangedListener(MyTextWatcher(this))
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // With always-show, the icon follows only whether text is non-empty. In the focused branch
        // focused is true, so the clearIconDrawWhenFocused term is false and the icon shows
        // exactly when the text is not empty.
        when {
            isAlwaysShowClearIcon -> showClearIcon(!text.isNullOrEmpty())
            focused -> showClearIcon(!(clearIconDrawWhenFocused && !focused || TextUtils.isEmpty(text.toString())))
            else -> showClearIcon(false)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // States without the icon flag were saved as the plain super state, so they are restored
        // unchanged.
        if (state !is ClearIconSavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        isClearIconShown = state.isClearIconShown
        showClearIcon(isClearIconShown)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        // The wrapper is only used when the icon is shown; otherwise the unchanged super state is
        // returned, which the restore path accepts.
        return if (isClearIconShown) {
            ClearIconSavedState(superState, true)
        } else {
            superState
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touching the icon clears the text, turns the event into a cancel and hides the icon.
        // Returning false leaves the touch unconsumed.
        if (isClearIconTouched(event)) {
            text?.clear()
            event.action = MotionEvent.ACTION_CANCEL
            showClearIcon(false)
            return false
        }

        return super.onTouchEvent(event)
    }

    private fun isClearIconTouched(event: MotionEvent): Boolean {
        if (!isClearIconShown) {
            return false
        }

        // The hit area is the full-height strip from the start of the right compound padding to
        // the edge. For example, width 500 and compoundPaddingRight 60 accept any x of 440 or
        // more.
        return event.x.toInt() >= width - compoundPaddingRight
    }

    fun showClearIcon(show: Boolean) {
        // A custom drawable takes precedence over the default resource. Hiding clears all four
        // compound drawables, not just the right one.
        when {
            (show && clearIconDrawable != null) -> setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                clearIconDrawable,
                null
            )
            show -> setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                DEFAULT_CLEAR_ICON_RES_ID,
                0
            )
            else -> setCompoundDrawables(null, null, null, null)
        }

        isClearIconShown = show
    }

    /**
     * preSelectionIndex and previousLength carry state across callbacks and across successive
     * edits.
     */
    inner class MyTextWatcher(val edt: ClearableEditText) : TextWatcher {
        private var preSelectionIndex: Int = 0
        private var previousLength: Int = 0

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Cursor position before the edit, used afterwards to restore the cursor after
            // regrouping.
            preSelectionIndex = edt.selectionEnd
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Unlike onFocusChanged, this ignores isAlwaysShowClearIcon and shows the icon only
            // while focused with text.
            if (edt.hasFocus()) {
                edt.showClearIcon(!TextUtils.isEmpty(s))
            } else {
                edt.showClearIcon(false)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // The listener is removed so the replace below does not re-enter afterTextChanged, and
            // it is added back at the end.
            if (edt.result.isNotEmpty() && edt.selectionEnd != edt.text.toString().length) {
                edt.removeTextChangedListener(this)
                // Spaces are dropped and the text rechunked, e.g. "1234 56789" with bunches of 4
                // becomes "1234 5678 9".
                val output: String = editable.toString().replace(" ", "")
                    .chunked(textSizeEachBunch)
                    .joinToString(" ")
                editable?.replace(0, editable.length, output)

                // A zero previousLength means no earlier length is known, so the cursor goes back
                // to its pre-edit position.
                if (previousLength > 0) {
                    when {
                        // The text grew, so the cursor moves right and skips a separator slot.
                        // With bunches of 4, index 4 becomes 5; 5 rem 5 is 0, so it becomes 6.
                        previousLength < edt.text.toString().length -> {
                            ++preSelectionIndex
                            if (preSelectionIndex.rem(textSizeEachBunch + 1) == 0) ++preSelectionIndex
                        }

                        // The text shrank, so the cursor moves left and skips a separator slot
                        // backward, e.g. 6 becomes 5 and then 4.
                        previousLength > edt.text.toString().length -> {
                            --preSelectionIndex
                            if (preSelectionIndex.rem(textSizeEachBunch + 1) == 0) --preSelectionIndex
                        }

                        // At equal length, a cursor sitting on a separator slot moves back one.
                        previousLength == edt.text.toString().length -> {
                            if (preSelectionIndex.rem(textSizeEachBunch + 1) == 0) --preSelectionIndex
                        }
                    }
                }
                // Clamped so setSelection always receives an index within the text.
                preSelectionIndex = preSelectionIndex.coerceIn(0, edt.text.toString().length)
                previousLength = editable.toString().length
                edt.setSelection(preSelectionIndex)
                edt.addTextChangedListener(this)
            } else if (edt.maskPattern.isNotEmpty()) {
                var source = editable.toString()

                // Equality with the last output stops the replace below from looping, because the
                // callback it triggers sees the same text.
                if (source != edt.result) {
                    val placeholder = 1.toChar()
                    try {
                        val result = formatter.valueToString(source) ?: ""
                        // Trailing literal characters are only stripped when a placeholder was found
                        source = try {
                            // When no placeholder is present, indexOf returns -1 and substring
                            // throws, so the outer catch keeps the full formatted result.
                            var trimmed = result.substring(0, result.indexOf(placeholder))
                            try {
                                // Trailing characters that match the mask at the same index, i.e.
                                // literals after the last entered character, are dropped: "1234 "
                                // against "#### ####" becomes "1234". Emptying the string makes
                                // the index -1, and that exception ends the loop.
                                while (trimmed[trimmed.length - 1] == edt.maskPattern[trimmed.length - 1]) {
                                    trimmed =
                                        trimmed.substring(0, trimmed.length - 1)
                                }
                            } catch (e: Exception) {
                            }
                            trimmed
                        } catch (e: Exception) {
                            result
                        }

                        // Stored before the replace so the re-entrant callback finds source equal
                        // to result.
                        edt.result = source

                        editable?.replace(0, editable.length, edt.result)
                    } catch (e: ParseException) {
                        // The character at the failing offset is removed, e.g. "12a4" at offset 2
                        // becomes "124". The replace then fires the watcher again, which reformats
                        // the shorter text.
                        val stringBuilder = StringBuilder()
                        stringBuilder.append(source.substring(0, e.errorOffset))
                        stringBuilder.append(source.substring(e.errorOffset + 1))
                        source = stringBuilder.toString()

                        editable?.replace(0, editable.length, source)
                    }
                    previousLength = editable.toString().length
                }
            }
        }
    }

    /**
     * Adds one byte for the icon flag after the base view state.
     */
    class ClearIconSavedState : View.BaseSavedState {

        val isClearIconShown: Boolean

        private constructor(parcel: Parcel) : super(parcel) {
            // Read in the same order writeToParcel writes it: the base state first, then the flag
            // byte.
            isClearIconShown = parcel.readByte().toInt() != 0
        }

        constructor(superState: Parcelable?, isClearIconShown: Boolean) : super(superState) {
            this.isClearIconShown = isClearIconShown
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (isClearIconShown) 1 else 0).toByte())
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClearIconSavedState> = object : Parcelable.Creator<ClearIconSavedState> {
                override fun createFromParcel(source: Parcel): ClearIconSavedState {
                    return ClearIconSavedState(source)
                }

                override fun newArray(size: Int): Array<ClearIconSavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}

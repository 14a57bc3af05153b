/*
 * Formats card-style input as the user types and keeps the cursor in place. When a placeholder is
 * already set and the cursor is not at the end, it regroups the spaceless text into blocks of
 * textSizeOf characters and moves the cursor past separators, using the cursor position captured
 * in beforeTextChanged. Otherwise it runs the text through the mask formatter, stores the trimmed
 * result as editText's placeholder and writes it back. On a ParseException it deletes the rejected
 * character instead. Each change also shows the clear icon on maskedEditText.
 */
package app.payment.mask

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import java.text.ParseException
import vn.wellaren.paymentsdk.widget.AlwaysShowClearableEditText

internal class MaskedTextWatcher(
    private val maskedEditText: AlwaysShowClearableEditText,
    private val editText: AlwaysShowClearableEditText
) : TextWatcher {

    /**
     * Cursor end captured before each change, then adjusted in afterTextChanged.
     */
    private var selectionPosition = 0

    /**
     * Text length after the last formatting pass, compared against the new length to tell
     * insertion from deletion.
     */
    private var previousLength = 0

    override fun afterTextChanged(s: Editable?) {
        if (editText.placeholder.isNotEmpty() && editText.selectionEnd != editText.text.toString().length) {
            // Detached during the rewrite because replacing s would otherwise call this watcher
            // again recursively.
            editText.removeTextChangedListener(this@MaskedTextWatcher)

            // With textSizeOf 4, "123 45678" becomes "1234 5678".
            val chars = s.toString().replace(" ", "")
                .chunked(maskedEditText.textSizeOf)
                .joinToString(separator = " ")

            s?.replace(0, s.length, chars)

            // trace process for update selection position
            if (previousLength > 0) {
                if (previousLength < editText.text.toString().length) {
                    selectionPosition++
                    if (selectionPosition % (maskedEditText.textSizeOf + 1) == 0) selectionPosition++
                } else if (previousLength > editText.text.toString().length) {
                    selectionPosition--
                    if (selectionPosition % (maskedEditText.textSizeOf + 1) == 0) selectionPosition--
                } else if (previousLength == editText.text.toString().length) {
                    if (selectionPosition % (maskedEditText.textSizeOf + 1) == 0) selectionPosition--
                }
            }
            // Clamped so setSelection never receives a negative index.
            selectionPosition = if (selectionPosition > 0) selectionPosition else 0

            previousLength = s.toString().length
            editText.setSelection(selectionPosition)

            editText.addTextChangedListener(this@MaskedTextWatcher)
        } else {
            val pattern = editText.maskPattern

            if (!TextUtils.isEmpty(pattern)) {
                val nowText: String = s.toString()

                // text is already the last formatted value
                if (nowText.equals(editText.placeholder)) return

                try {
                    val text = maskedEditText.formatterFor.valueToString(nowText) ?: ""
                    var stringFilter = text
                    try {
                        // cut at the first '\u0001', then drop trailing characters that match the mask pattern
                        stringFilter = text.substring(0, text.indexOf('\u0001'))
                        // Characters that equal the pattern character at the same index are
                        // stripped from the end. If the formatted text has no such character,
                        // indexOf gives -1, substring throws and the full formatted text is kept.
                        while (stringFilter[stringFilter.length - 1] == pattern!![stringFilter.length - 1]) {
                            stringFilter = stringFilter.substring(0, stringFilter.length - 1)
                        }
                    } catch (e: Exception) {
                        // keep the text filtered so far
                    }
                    // Replacing s calls afterTextChanged again, and the placeholder check above
                    // ends that second call.
                    editText.placeholder = stringFilter
                    s?.replace(0, s.length, editText.placeholder)
                } catch (exception: ParseException) {
                    val position = exception.errorOffset
                    // With "12a4" and error offset 2, the text becomes "124".
                    val nextText = nowText.substring(0, position)
                        .plus(nowText.substring(position + 1))
                    s?.replace(0, s.length, nextText)
                }

                previousLength = s.toString().length
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        selectionPosition = editText.selectionEnd
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        maskedEditText.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            AlwaysShowClearableEditText.closeIconRes,
            0
        )
        maskedEditText.showClearIcon = true
    }
}

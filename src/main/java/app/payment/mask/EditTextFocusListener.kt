/*
 * Drives a field's clear icon and error state from focus changes. On gaining focus it shows the
 * clear icon only when there is text. On losing focus it hides the icon, then marks an empty field
 * with the please-input error. Otherwise it shows error mode if the last validation left a message
 * in the field's tag, or returns the field to its normal look.
 */
package app.payment.mask

import android.view.View
import app.payment.DrawableResources
import app.payment.StringIds
import app.payment.ui.DynamicInputField
import vn.wellaren.core.ext.gone
import vn.wellaren.core.widget.ClearableEditText

internal class EditTextFocusListener(
    private val editText: ClearableEditText,
    private val dialog: RequiredInputDialog,
    private val inputField: DynamicInputField
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (!editText.text.isNullOrEmpty()) {
                editText.showClearIcon(true)
            }
        } else {
            editText.showClearIcon(false)
            // Null text does not count as empty here and falls through to the else branch below.
            if (editText.text?.isEmpty() == true) {
                val msgError = dialog.context.getString(StringIds.text_error_please_input_field)
                inputField.setErrorMode(msgError)
            } else {
                val text = editText.text
                val layoutFieldError = inputField.layoutFieldError
                val tvFieldError = inputField.tvFieldError
                val etFieldInput = inputField.etFieldInput
                // The else branch is reached only when the text is null, because empty text was
                // handled above.
                if (!text.isNullOrEmpty()) {
                    // The tag holds the message from the last validateFields run, and an empty tag
                    // means the field passed.
                    if (inputField.tag != null && inputField.tag != "") {
                        inputField.setErrorMode(null)
                        editText.clearFocus()
                    } else {
                        etFieldInput.setBackgroundResource(DrawableResources.bg_edit_text_stroke_normal)
                        tvFieldError.text = ""
                        layoutFieldError.gone()
                    }
                } else {
                    etFieldInput.setBackgroundResource(DrawableResources.bg_edit_text_stroke_normal)
                    tvFieldError.text = ""
                    layoutFieldError.gone()
                }
            }
        }
    }
}

/*
 * Handles clicks on the required-input dialog's two buttons. Action 0 only dismisses the dialog.
 * Any other action runs the dialog's validation and then either submits every field's value keyed
 * by field key, with key 5 passed through the encryption service first, or refreshes each field's
 * error display from the tag that validation just wrote.
 */
package app.payment.mask

import android.view.View
import app.payment.DrawableResources
import vn.wellaren.core.ext.gone

internal class DialogButtonListener(
    private val dialog: RequiredInputDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                dialog.dispatcher
                dialog.dismiss()
            }
            else -> {
                // validateFields also writes each field's tag: an empty string means the field
                // passed, and any other text is its error message. The failure branch below reads
                // those tags.
                val isValid = dialog.validateFields()
                val dynamicInputFieldList = dialog.fieldViews
                if (isValid) {
                    val resultMap = HashMap<Int, String>()
                    val resultKeys: ArrayList<String?> =
                        ArrayList<String?>(dynamicInputFieldList.size)
                    // fieldViews is filled in ascending key order in onCreate, so the map is built
                    // in that order with the same Int keys as the field definitions.
                    for ((key, dynamicEdt) in dynamicInputFieldList) {
                        val value: String? =
                            if (key == 5) {
                                // CVV field - encrypt before submitting
                                val encrypted = dialog.encryptionService.value
                                resultMap.put(key, encrypted.encrypt(dynamicEdt.getValue()))
                            } else {
                                resultMap.put(key, dynamicEdt.getValue())
                            }
                        resultKeys.add(value)
                    }
                    // The callback receives the whole map at once, and the dialog closes only
                    // after it returns.
                    dialog.onSubmit.invoke(resultMap)
                    dialog.dismiss()
                } else {
                    for ((_, dynamicEdt) in dynamicInputFieldList) {
                        // A non-empty tag marks a field that failed validation, so it goes to
                        // error mode. A null or empty tag means it passed, so its border and error
                        // text are reset.
                        if (dynamicEdt.getTag() != null && dynamicEdt.getTag() != "") {
                            val msgError: String? = null
                            dynamicEdt.setErrorMode(msgError)
                        } else {
                            // Reset border to normal state
                            dynamicEdt.etFieldInput
                                .setBackgroundResource(DrawableResources.bg_edit_text_stroke_normal)
                            dynamicEdt.tvFieldError.text = ""
                            dynamicEdt.layoutFieldError.gone()
                        }
                    }
                }
                return
            }
        }
    }
}

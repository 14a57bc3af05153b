/*
 * Sends the text changes of one dialog field, debounced by 1 ms, to an ExpiryDateFormatter. The
 * formatter also gets the dynamic field, the dialog, the error code, the edit text and a new empty
 * buffer on each call.
 */
package app.payment.mask

import app.payment.ui.DynamicInputField
import app.ui.text.textChanges
import kotlinx.coroutines.flow.debounce
import vn.wellaren.core.widget.ClearableEditText

suspend fun FieldWatcherCoroutine(
    text: ClearableEditText,
    dynamicField: DynamicInputField,
    errorDialog: RequiredInputDialog,
    errorCode: Int?
) {
    val preValue = StringBuilder("")

    text.textChanges()
        .debounce(1)
        .collect(ExpiryDateFormatter(dynamicField, errorDialog, errorCode, preValue, text))
}

/** Watches one field of the required-input dialog in the dialog's coroutine scope. */
class SearchTextCollector(
    private val text: ClearableEditText,
    private val dynamicField: DynamicInputField,
    private val errorDialog: RequiredInputDialog,
    private val errorCode: Int?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The scope argument is not used, and the watch runs in the caller's coroutine until that
        // coroutine is cancelled.
        FieldWatcherCoroutine(text, dynamicField, errorDialog, errorCode)
    }
}

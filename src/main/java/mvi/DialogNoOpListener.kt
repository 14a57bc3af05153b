package mvi

import android.app.Dialog

/**
 * This is a dialog listener that has no effect on the dialog.
 */
class DialogNoOpListener : (Dialog) -> Unit {
    override fun invoke(d: Dialog) {
        // Ignores the dialog.
    }
}

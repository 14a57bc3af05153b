/*
 * Builds a non-cancelable AppCompat AlertDialog from values collected by a fluent builder. The
 * setters only store values, and setters that take a resource id turn it into a string at once
 * through the context. create() reads everything and picks the buttons. In confirm mode it adds a
 * positive and a negative button that call the Kotlin listeners. Otherwise it adds one positive
 * button with the platform listener.
 */
package vn.wellaren.core.widget

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * The SDK's message dialog: a title, a message and either one button or, in confirm mode, a
 * positive and a negative button.
 */
object WellarenAlertDialog {

    class Builder(private val context: Context) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        /**
         * Decides at create() which button set is used; the titles and listeners of the other set
         * are ignored.
         */
        private var confirmMode = false
        private var singleButtonTitle: CharSequence? = null
        private var positiveButtonTitle: CharSequence? = null
        private var negativeButtonTitle: CharSequence? = null
        private var singleButtonListener: DialogInterface.OnClickListener? = null
        /**
         * Called with the clicked dialog as its argument; the value it returns is dropped.
         */
        private var positiveButtonListener: ((Any?) -> Any?)? = null
        private var negativeButtonListener: ((Any?) -> Any?)? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        /**
         * The string is looked up here, not at create(); an unknown id throws
         * Resources.NotFoundException.
         */
        fun setTitle(titleRes: Int) = apply { this.title = context.getString(titleRes) }
        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setMessage(messageRes: Int) = apply { this.message = context.getString(messageRes) }
        fun setConfirmMode(confirmMode: Boolean) = apply { this.confirmMode = confirmMode }
        fun setSingleButtonTitle(title: CharSequence?) = apply { singleButtonTitle = title }
        fun setSingleButtonTitle(titleRes: Int) = apply { singleButtonTitle = context.getString(titleRes) }
        fun setPositiveButtonTitle(title: CharSequence?) = apply { positiveButtonTitle = title }
        fun setPositiveButtonTitle(titleRes: Int) = apply { positiveButtonTitle = context.getString(titleRes) }
        fun setNegativeButtonTitle(title: CharSequence?) = apply { negativeButtonTitle = title }
        fun setNegativeButtonTitle(titleRes: Int) = apply { negativeButtonTitle = context.getString(titleRes) }
        fun setSingleButtonListener(listener: DialogInterface.OnClickListener?) =
            apply { singleButtonListener = listener }
        fun setPositiveButtonListener(listener: (Any?) -> Any?) = apply { positiveButtonListener = listener }
        fun setNegativeButtonListener(listener: (Any?) -> Any?) = apply { negativeButtonListener = listener }

        fun create(): AlertDialog {
            val builder = AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
            if (confirmMode) {
                // Adapts the platform click callback to the (Any?) -> Any? listener; if no
                // listener was set, the click does nothing more than the dialog's own dismissal.
                builder.setPositiveButton(positiveButtonTitle) { dialog, _ -> positiveButtonListener?.invoke(dialog) }
                builder.setNegativeButton(negativeButtonTitle) { dialog, _ -> negativeButtonListener?.invoke(dialog) }
            } else {
                builder.setPositiveButton(singleButtonTitle, singleButtonListener)
            }
            return builder.create()
        }
    }
}

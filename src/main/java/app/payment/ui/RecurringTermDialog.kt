/*
 * A two-button confirmation dialog that the user cannot cancel. Its labels default to "OK" and
 * "Cancel", and a caller can replace them before the view is created. The positive button
 * dismisses the dialog and then calls `onConfirm` with no arguments, while the negative button
 * only dismisses it.
 */
package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.payment.callbacks.NotifyFlagAction
import app.payment.IdResources
import app.payment.LayoutResources
import vn.wellaren.core.widget.WellarenButton

class RecurringTermDialog : DialogFragment() {

    lateinit var btnPositive: WellarenButton
    lateinit var btnNegative: WellarenButton

    var onConfirm : NotifyFlagAction? = null

    /**
     * These labels are read once in `onViewCreated`, so changing them while the dialog is showing
     * does not update the buttons.
     */
    var positiveText = "OK"
    var negativeText = "Cancel"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(LayoutResources.py_dialog_recurring_term, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnPositive = view.findViewById(IdResources.btn_positive)
        btnNegative = view.findViewById(IdResources.btn_negative)

        btnPositive.text = positiveText
        btnNegative.text = negativeText

        btnPositive.setOnClickListener {
            dismiss()
            onConfirm?.invoke()
        }
        btnNegative.setOnClickListener {
            // No callback runs here, so the caller cannot tell a cancel apart from any other
            // dismissal.
            dismiss()
        }

        // Transparent window background
        dialog?.window?.setBackgroundDrawableResource(
            android.R.color.transparent
        )
    }
}

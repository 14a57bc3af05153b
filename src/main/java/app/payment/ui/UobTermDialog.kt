/*
 * A confirmation dialog that the user cannot cancel, with a positive and a negative button. Labels
 * default to "OK" and "Cancel" and are applied once when the view is created. The positive button
 * dismisses the dialog and then calls `onConfirm`; the negative button only dismisses it.
 */
package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import payment.installment.LoadingTriggerAction
import app.payment.IdResources
import app.payment.LayoutResources
import vn.wellaren.core.widget.WellarenButton

class UobTermDialog : DialogFragment() {

    lateinit var btnPositive: WellarenButton
    lateinit var btnNegative: WellarenButton

    /**
     * When this is null, the positive button behaves just like the negative one.
     */
    var onConfirm : LoadingTriggerAction? = null

    var positiveText = "OK"
    var negativeText = "Cancel"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(LayoutResources.py_dialog_uob_term, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btnPositive = view.findViewById(IdResources.btn_positive)
        btnNegative = view.findViewById(IdResources.btn_negative)

        btnPositive.text = positiveText
        btnNegative.text = negativeText

        btnPositive.setOnClickListener {
            dismiss()
            // This runs after `dismiss()`, so the dialog is already being removed when the action
            // starts.
            onConfirm?.invoke()
        }
        btnNegative.setOnClickListener {
            dismiss()
        }
    }
}

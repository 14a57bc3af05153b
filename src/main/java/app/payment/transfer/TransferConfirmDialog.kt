/*
 * Shows a confirmation dialog that cannot be dismissed by back press or outside touch, backed by a
 * FragmentDialog created lazily in whichever lifecycle callback runs first. onCreateView inflates
 * the layout and binds the two buttons, which onViewCreated then wires, so the lateinit fields
 * must be set before that call. Confirming posts an empty result under a fixed key to the parent
 * fragment manager and dismisses; closing only dismisses.
 */
package app.payment.transfer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.payment.IdResources
import app.payment.LayoutResources
import app.pay.ui.FragmentDialog
import vn.wellaren.core.R
import vn.wellaren.core.widget.WellarenTextView

class TransferConfirmDialog : DialogFragment() {

    private var dialog: FragmentDialog? = null
    private var isFirstCreate = true
    /**
     * Holds a dimension resource id, not pixels; onStart converts it with getDimensionPixelOffset.
     */
    private val insetSpacing: Int = R.dimen.py_spacingLarge4x

    lateinit var positive: WellarenTextView
    lateinit var negative: WellarenTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateDialog, so the dialog is built here in time for the cancel
        // flags below.
        if (dialog == null) {
            dialog = FragmentDialog(this, requireActivity(), theme)
        }
        // Both the fragment and the dialog are made non-cancelable, leaving the two buttons as the
        // only way to dismiss it.
        this.isCancelable = false
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        isFirstCreate = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (dialog == null) {
            dialog = FragmentDialog(this, requireActivity(), theme)
        }
        // Falls back to the default dialog only if the field is still null.
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutResources.dialog_pay_transfer_confirm, container, false)
        positive = view.findViewById(IdResources.tv_confirm)
        negative = view.findViewById(IdResources.tv_close)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that a later creation builds a fresh FragmentDialog instead of reusing this
        // one.
        dialog = null
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            dialog = FragmentDialog(this, requireActivity(), theme)
        }
        // Without a window there is nothing to style, so styling is skipped.
        val window = dialog?.window ?: return
        window.setGravity(Gravity.CENTER)
        val padding = window.context.resources.getDimensionPixelOffset(insetSpacing)
        // The transparent InsetDrawable leaves a margin of padding pixels on every side, so the
        // full-width layout below still stays clear of the screen edges.
        window.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), padding))
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        positive.setOnClickListener { onPositiveClick(this, it) }
        negative.setOnClickListener { onNegativeClick(this, it) }
    }

    companion object {
        // Reports the confirmation to the parent fragment through the fragment result API
        private fun onPositiveClick(fragment: TransferConfirmDialog, view: View) {
            // The bundle is empty; listeners on the parent fragment manager react to the key
            // alone.
            fragment.parentFragmentManager.setFragmentResult(
                "payment_transfer_confirm_key", Bundle()
            )
            fragment.dismiss()
        }

        private fun onNegativeClick(fragment: TransferConfirmDialog, view: View) {
            // No result is set, so the confirm listener is never notified on close.
            fragment.dismiss()
        }
    }
}

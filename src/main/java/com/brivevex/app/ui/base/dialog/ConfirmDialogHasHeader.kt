/*
 * Shows a confirm dialog that cannot be cancelled, with a header image, an optional title, content
 * text, two buttons and an optional close button, all read from the arguments bundle that
 * getInstance fills. The click listener is first taken from the host context in onAttach and then
 * replaced in onCreate by the parent fragment when that fragment implements NoticeDialogListener;
 * a failed cast is only logged and keeps the earlier value. onCreateDialog inflates the binding,
 * fills it in initView and wraps it in an AlertDialog. The two main buttons report this dialog and
 * its TypeDialog to the listener without dismissing it, while the close button only dismisses.
 */
package com.brivevex.app.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivevex.app.R
import com.brivevex.app.common.utils.Logger
import com.brivevex.app.databinding.DialogConfirmHasHeaderBinding
import com.bumptech.glide.Glide
import kotlin.jvm.JvmStatic

/**
 * Instances come from getInstance, which sets the arguments bundle, and a restored instance gets
 * that bundle back. The requireArguments() calls depend on this.
 */
class ConfirmDialogHasHeader : DialogFragment() {
    private var listener: NoticeDialogListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface throws here, so listener stays null and
            // button clicks are ignored.
            listener = context as NoticeDialogListener
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Runs after onAttach, so a parent fragment's listener wins over the activity's; with
            // no parent the cast of null throws and the activity's listener is kept.
            listener = parentFragment as NoticeDialogListener
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        val binding = DialogConfirmHasHeaderBinding.inflate(inflater)
        // Inflate and set the layout for the dialog
        initView(binding)
        builder.setView(binding.root)
        val dialog = builder.create()
        if (dialog.window != null) {
            // Clears the default window background so only the inflated layout is drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // Back presses and outside touches cannot close it, leaving the close button or the
        // listener to dismiss it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun initView(binding: DialogConfirmHasHeaderBinding) {
        //data
        val title = requireArguments().getString(TITLE_DIALOG)
        val content = requireArguments().getCharSequence(CONTENT_DIALOG)
        val cancelText = requireArguments().getString(CANCEL_TEXT)
        val confirmText = requireArguments().getString(CONFIRM_TEXT)
        val headerIcon = requireArguments().getInt(HEADER_ICON)
        val type = requireArguments().getString(TYPE_DIALOG)
        val isShowCloseButton = requireArguments().getBoolean(IS_SHOW_CLOSE_BUTTON)
        //bind data
        if (headerIcon == R.drawable.ic_coin) {
            val paramsIc = binding.imgRedeemState.layoutParams as ViewGroup.MarginLayoutParams
            paramsIc.setMargins(0, 15, 0, 0)
            binding.imgRedeemState.scaleX = 1.4f
            binding.imgRedeemState.scaleY = 1.4f
        }
        Glide.with(binding.imgRedeemState)
                .load(headerIcon)
                .into(binding.imgRedeemState)
        // isEmpty is true for both null and an empty string, so a missing title hides the view.
        if (TextUtils.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        binding.tvContent.text = content
        binding.buttonLeft.text = cancelText
        binding.buttonRight.text = confirmText
        binding.btnClose.visibility = if (isShowCloseButton) View.VISIBLE else View.GONE
        //handle event
        binding.buttonLeft.setOnClickListener {
            if (listener != null)
                // type holds the enum name written by getInstance, e.g. "FINISH_REGISTER", which
                // valueOf turns back into FINISH_REGISTER.
                listener!!.leftDialogButton(this, TypeDialog.valueOf(type!!))
        }
        binding.btnClose.setOnClickListener {
            // Allows dismissal even after the host has saved its state, where a plain dismiss
            // would throw.
            dismissAllowingStateLoss()
        }
        binding.buttonRight.setOnClickListener {
            if (listener != null)
                listener!!.rightDialogButton(this, TypeDialog.valueOf(type!!))
        }
    }

    enum class TypeDialog {
        FINISH_REGISTER, FAILURE_REGISTER, TYPE_JOIN_MEMBERSHIP, REVOKE_MEMBER_SHIP, REGISTER_MEMBER_SHIP
    }

    companion object {
        private const val TITLE_DIALOG = "TITLE_DIALOG"
        private const val CONTENT_DIALOG = "CONTENT_DIALOG"
        private const val CANCEL_TEXT = "CANCEL_TEXT"
        private const val CONFIRM_TEXT = "CONFIRM_TEXT"
        private const val HEADER_ICON = "HEADER_ICON"
        private const val IS_SHOW_CLOSE_BUTTON = "IS_SHOW_CLOSE_BUTTON"
        private const val TYPE_DIALOG = "TYPE_DIALOG"
        @JvmStatic
        fun getInstance(title: String?, content: CharSequence?, cancelText: String?, confirmText: String?,
                        @DrawableRes headerIcon: Int, isShowCloseButton: Boolean = true, type: TypeDialog): ConfirmDialogHasHeader {
            val dialogFragment = ConfirmDialogHasHeader()
            val args = Bundle()
            args.putString(TITLE_DIALOG, title)
            args.putCharSequence(CONTENT_DIALOG, content)
            args.putString(CANCEL_TEXT, cancelText)
            args.putString(CONFIRM_TEXT, confirmText)
            args.putInt(HEADER_ICON, headerIcon)
            args.putBoolean(IS_SHOW_CLOSE_BUTTON, isShowCloseButton)
            args.putString(TYPE_DIALOG, type.toString())
            dialogFragment.arguments = args
            return dialogFragment
        }
    }
}

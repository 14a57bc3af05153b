/*
 * Shows a dialog that cannot be cancelled, with a header image, a title, a content text, a confirm
 * button and two close icons, all set through the arguments bundle. newInstance and getInstance
 * write the values into the bundle, and initView reads them back when onCreateDialog builds the
 * view. The confirm button notifies one listener: the one given to setListener if set, otherwise
 * the host listener found in onAttach or onCreate.
 */
package com.brivevex.app.ui.base.dialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.brivevex.app.databinding.DialogVoucherBinding
import com.bumptech.glide.Glide

class VoucherDialog : DialogFragment() {
    /**
     * Host listener. It is taken from the activity in onAttach and replaced in onCreate when the
     * parent fragment implements VoucherDialogListener.
     */
    private var listener: VoucherDialogListener? = null

    /**
     * Set only through setListener and kept outside the arguments bundle.
     */
    private var customLister : CustomVoucherDialogListener? = null

    interface VoucherDialogListener {
        fun onClick()
    }

    companion object {
        private const val TITLE_DIALOG = "TITLE_DIALOG"
        private const val CONTENT_DIALOG = "CONTENT_DIALOG"
        private const val HEADER_ICON = "HEADER_ICON"
        private const val IS_SHOW_CLOSE_BUTTON = "IS_SHOW_CLOSE_BUTTON"
        private const val FROM_REQUEST = "FROM_REQUEST"


        fun newInstance(
            title: String?,
            content: CharSequence?,
            headerIcon: Int,
            isShowCloseButton: Boolean = false,
            fromRequest: Boolean? = false
        ) = VoucherDialog().apply {
            arguments = Bundle().apply {
                putString(TITLE_DIALOG, title)
                putCharSequence(CONTENT_DIALOG, content)
                putInt(HEADER_ICON, headerIcon)
                putBoolean(IS_SHOW_CLOSE_BUTTON, isShowCloseButton)

                // A null fromRequest leaves the key out, and getBoolean in initView then reads
                // false, so it acts the same as passing false.
                fromRequest?.let {
                    putBoolean(FROM_REQUEST, it)
                }
            }
        }

        /**
         * Lets Java callers use the factory as a static method. It passes every argument unchanged
         * to newInstance.
         */
        @JvmStatic
        fun getInstance(
            title: String?,
            content: CharSequence?,
            headerIcon: Int,
            isShowCloseButton: Boolean = false,
            fromRequest: Boolean? = false
        ): VoucherDialog{
            return newInstance(title, content, headerIcon, isShowCloseButton, fromRequest)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = DialogVoucherBinding.inflate(layoutInflater)
        initView(binding)
        builder.setView(binding.root)
        val dialog = builder.create()
        // The transparent window background leaves only the inflated layout's own drawing visible.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // With both flags off, a back press or an outside touch does nothing, so the close icons
        // and the button are the only ways to close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)


        return dialog
    }

    fun setListener(listener: CustomVoucherDialogListener) {
        customLister = listener
    }

    @SuppressLint("SetTextI18n")
    private fun initView(binding: DialogVoucherBinding) {
        val title = requireArguments().getString(TITLE_DIALOG)
        val content = requireArguments().getCharSequence(CONTENT_DIALOG)
        val headerIcon = requireArguments().getInt(HEADER_ICON)
        val isShowCloseButton = requireArguments().getBoolean(IS_SHOW_CLOSE_BUTTON)
        val isFromRequest = requireArguments().getBoolean(FROM_REQUEST)

        Glide.with(binding.imageView2).load(headerIcon).into(binding.imageView2)

        binding.textView2.text = title
        binding.textView.text = content

        val imgClose = binding.imageView3
        val imgCloseX = binding.imageView




        // INVISIBLE keeps the hidden icon's layout space. For example, isShowCloseButton true
        // shows imageView and hides imageView3.
        if (isShowCloseButton) {
            imgCloseX.visibility = View.VISIBLE
            imgClose.visibility = View.INVISIBLE
        } else {
            imgCloseX.visibility = View.INVISIBLE
            imgClose.visibility = View.VISIBLE
        }

        // Dialogs opened from a request show neither close icon
        if (isFromRequest) {
            imgClose.visibility = View.GONE
            imgCloseX.visibility = View.GONE
        }
        // dismissAllowingStateLoss still dismisses when the host's state has already been saved.
        imgCloseX.setOnClickListener { dismissAllowingStateLoss() }
        imgClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.button.setOnClickListener {
            // The listener set via setListener takes precedence over the host listener
            customLister?.onClick() ?: listener?.onClick()
            dismissAllowingStateLoss()

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement the interface, the cast throws and the catch
            // leaves listener null.
            listener = context as VoucherDialogListener
        } catch (ex: Exception) {
            ex.message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // This runs after onAttach, so a parent fragment that implements the interface wins
            // over the activity. A null parent or one that does not implement it makes the cast
            // throw, and the activity's listener stays.
            listener = parentFragment as VoucherDialogListener
        } catch (ex: Exception) {
            ex.message
        }
    }

    interface CustomVoucherDialogListener{
        fun onClick()
    }
}

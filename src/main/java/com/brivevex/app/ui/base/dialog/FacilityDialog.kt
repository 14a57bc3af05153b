/*
 * Shows a non-cancellable notice with a header image, two texts and a close icon, and either
 * control finishes the host activity. getInstance packs the title, the content and a drawable
 * resource id into the arguments. initView reads them back with requireArguments while
 * onCreateDialog builds the view. Glide loads the header image from the resource id into the image
 * view.
 */
package com.brivevex.app.ui.base.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.brivevex.app.databinding.DialogFacilityNoticeBinding
import com.bumptech.glide.Glide

class FacilityDialog : DialogFragment() {

    private fun initView(binding: DialogFacilityNoticeBinding) {
        val title = requireArguments().getString(TITLE_DIALOG)
        // The content was stored with putString; reading it as a CharSequence returns the same
        // String, because String implements CharSequence.
        val content = requireArguments().getCharSequence(CONTENT_DIALOG)
        // getInt falls back to 0 if the key is absent, but getInstance always stores a value.
        val headerIcon = requireArguments().getInt(HEADER_ICON)
        Glide.with(binding.imageView).load(headerIcon).into(binding.imageView)
        binding.contentTextView.text = title
        binding.titleTextView.text = content
        // The close icon is forced visible, so this notice always offers it next to okButton.
        binding.closeImageView.visibility = View.VISIBLE
        binding.closeImageView.setOnClickListener {
            try {
                // The activity is finished first and the dialog then dismissed, so closing the
                // notice also leaves the screen. If the fragment is already detached, activity is
                // null and only the dismissal runs. Exceptions are swallowed so a late click
                // cannot crash.
                activity?.finish()
                dismissAllowingStateLoss()
            }catch (e : Exception){}
        }
        binding.okButton.setOnClickListener {
            try {
                activity?.finish()
                dismissAllowingStateLoss()
            }catch (e : Exception){}
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(
            requireActivity()
        )
        val binding: DialogFacilityNoticeBinding = DialogFacilityNoticeBinding.inflate(
            layoutInflater
        )
        initView(binding)
        builder.setView(binding.root)
        val dialog: Dialog = builder.create()
        if (dialog.window != null) dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancelling disabled, back presses and taps outside do nothing, so only the close
        // icon or okButton end the notice.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    companion object {
        private const val HEADER_ICON = "HEADER_ICON"
        private const val TITLE_DIALOG = "TITLE_DIALOG"
        private const val CONTENT_DIALOG = "CONTENT_DIALOG"

        @JvmStatic
        fun getInstance(title: String?, content : String?, headerIcon : Int): FacilityDialog {
            val fragment = FacilityDialog()
            val args = Bundle()
            args.putString(TITLE_DIALOG, title)
            args.putString(CONTENT_DIALOG, content)
            args.putInt(HEADER_ICON, headerIcon)
            fragment.arguments = args
            return fragment
        }
    }
}

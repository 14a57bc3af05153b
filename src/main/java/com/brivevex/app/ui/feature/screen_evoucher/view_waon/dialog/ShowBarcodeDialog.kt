/*
 * Shows one of two barcodes, either a membership code or a WAON voucher's coupon number, switched
 * by two tab-like text views. getInstance packs both values into the arguments. onCreateDialog
 * inflates the layout, and initView builds both bitmaps once and then selects the membership tab.
 * Each selection restyles the two tabs, sets the caption and barcode image, and rebinds
 * closeImageView's click so that it copies whichever code is currently shown.
 */
package com.brivevex.app.ui.feature.screen_evoucher.view_waon.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.brivevex.app.R
import com.brivevex.app.databinding.DialogShowBarcodeWaonBinding
import com.brivevex.app.ui.feature.screen_evoucher.`object`.waon.WAONVoucher
import com.brivevex.app.ui.feature.tabmore.view.gift_code.GiftCodeFragment
import com.bumptech.glide.Glide

import place.where.common.utils.TextHelper

@SuppressLint("SetTextI18n")
class ShowBarcodeDialog : DialogFragment() {

    companion object {
        const val TAG = "ShowBarcodeDialog"
        private const val KEY_MEMBERSHIP_CODE = "membership_code"
        private const val KEY_VOUCHER = "voucher"

        @JvmStatic
        fun getInstance(membershipCode: String, voucher: WAONVoucher) = ShowBarcodeDialog().apply {
            arguments = Bundle().apply {
                putString(KEY_MEMBERSHIP_CODE, membershipCode)
                putSerializable(KEY_VOUCHER, voucher)
            }
        }
    }

    private fun initView(binding: DialogShowBarcodeWaonBinding) {
        // The cast throws if the voucher argument is absent, so the dialog must be created through
        // getInstance.
        val voucher = arguments?.getSerializable(KEY_VOUCHER) as WAONVoucher

        // Both barcodes are generated here only once, so switching tabs only swaps the image.
        val voucherCodeBitmap = GiftCodeFragment.generateBarCode(requireActivity(), voucher.couponNo, false)

        val membershipCode = arguments?.getString(KEY_MEMBERSHIP_CODE)
        val membershipBitmap = GiftCodeFragment.generateBarCode(requireActivity(), membershipCode, false)

        // The membership tab is the initial selection. The non-null assertion throws if no bitmap
        // was produced for the membership code.
        selectedMembershipCode(binding, membershipCode, membershipBitmap!!)

        binding.membershipTextView.setOnClickListener { selectedMembershipCode(binding, membershipCode, membershipBitmap!!) }
        binding.voucherTextView.setOnClickListener { selectedVoucherCode(binding, voucher, voucherCodeBitmap) }
    }

    private fun selectedMembershipCode(binding: DialogShowBarcodeWaonBinding, membershipCode: String?, barcodeBitmap: Bitmap) {
        binding.membershipTextView.setBackgroundResource(R.drawable.button_border)
        binding.membershipTextView.setTextColor(requireContext().getColor(R.color.colorWhite))

        binding.voucherTextView.setBackgroundResource(R.drawable.et_border)
        binding.voucherTextView.setTextColor(requireContext().getColor(R.color.colorAccent))

        binding.codeTextView.text = "${requireContext().getString(R.string.membership_code)}: $membershipCode"
        Glide.with(requireContext()).load(barcodeBitmap).into(binding.barcodeImageView)

        // Replaces any earlier listener, so the copy action follows the selected tab.
        binding.closeImageView.setOnClickListener { onMembershipCodeCopy(this,membershipCode, it) }
    }

    private fun onMembershipCodeCopy(
        dialog: ShowBarcodeDialog,
        membershipCode: String?,
        it: View
    ) {
        // The dialog stays open after copying; only a short toast confirms the copy.
        TextHelper.copyToClipboard(dialog.requireContext(), membershipCode)
        Toast.makeText(dialog.requireContext(), R.string.copied, Toast.LENGTH_SHORT).show()
    }

    private fun selectedVoucherCode(binding: DialogShowBarcodeWaonBinding, voucher: WAONVoucher, barcodeBitmap: Bitmap) {
        binding.voucherTextView.setBackgroundResource(R.drawable.button_border)
        binding.voucherTextView.setTextColor(requireContext().getColor(R.color.colorWhite))

        binding.membershipTextView.setBackgroundResource(R.drawable.et_border)
        binding.membershipTextView.setTextColor(requireContext().getColor(R.color.colorAccent))

        binding.codeTextView.text = "Voucher: ${voucher.couponNo}"
        Glide.with(requireContext()).load(barcodeBitmap).into(binding.barcodeImageView)

        binding.closeImageView.setOnClickListener { onVoucherCodeCopy(this,voucher, it) }
    }

    private fun onVoucherCodeCopy(dialog: ShowBarcodeDialog, voucher: WAONVoucher, it: View) {
        TextHelper.copyToClipboard(dialog.requireContext(), voucher.couponNo)
        Toast.makeText(
            dialog.requireContext(),
            R.string.copied,
            Toast.LENGTH_SHORT
        ).show()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = layoutInflater
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        val binding = DialogShowBarcodeWaonBinding.inflate(inflater, null, false)

        initView(binding)

        builder.setView(binding.root)
        val dialog = builder.create()
        // The window background is made transparent after create, so only the layout's own
        // background shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}

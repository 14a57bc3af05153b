/*
 * Handles a tap on an exchange-coin voucher row by walking a chain of gates before asking to
 * exchange. Each gate returns early: no callback, no position, a double click, no stored access
 * token (membership dialog), a store that is not ready (join prompt), and then the member status.
 * It touches only the fragment behind the adapter's voucherCallback, which supplies the view
 * model, the dialogs and the KYC navigation.
 */
package com.brivevex.app.ui.feature.redeem.adapter

import android.view.View
import com.brivevex.app.common.utils.MallConfigs
import com.brivevex.app.common.utils.SharedPreferencesUtil
import com.brivevex.app.network.redeem.model.PointSystemVoucher
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinActionState

class ExchangeCoinVoucherClickListener(
    private val holder: ExchangeCoinVoucherAdapter.ExchangeCoinHolder,
    private val voucher: PointSystemVoucher
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val callback = holder.adapter.voucherCallback ?: return
        val adapterPosition = holder.bindingAdapterPosition
        // A negative position, such as NO_POSITION, means the holder is not bound to a row.
        if (adapterPosition < 0) return
        val fragment = callback.fragment

        if (fragment.isDoubleClick()) return
        // Only a missing token opens the membership dialog, and the fragment receives its
        // confirmation.
        val token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null)
        if (token == null) {
            val activity = fragment.activity
            DialogMemberShip(activity).apply {
                confirmListener = fragment
                show()
            }
            return
        }
        if (!MallConfigs.getInstance().isStoreReady) {
            fragment.showDialogConfirmJoinMemberShip()
            return
        }
        // Status 1 with a non-KYC voucher, or a KYC voucher once KYC passed, records the index and
        // asks for confirmation; a KYC voucher before KYC asks for it. Status 3 shows the revoke
        // dialog. Other statuses do nothing here.
        when (fragment.mHomeViewModel.getMemberStatus()) {
            1 ->{
                // Defaults to false when no KYC result was ever stored.
                val kycSuccess =
                    SharedPreferencesUtil.getInstance().preferences.getBoolean("kyc", false)
                if (!voucher.isRequireKyc() || kycSuccess) {
                    fragment.viewModel.apply {
                        pendingExchangeIndex = adapterPosition
                        // The KYC check uses the constructor's voucher, but the dialog gets the
                        // view model's voucher at this position.
                        val item = vouchers[adapterPosition]
                        this.actionEvent.value =
                            ExchangeCoinActionState.ShowDialogConfirmExchangeCoin().apply {
                                voucher = item
                            }
                    }
                    return
                } else {
                    fragment.goToKyc()
                    return
                }
            }
            3 ->{
                fragment.showDialogRevoke()
                return
            }

        }
    }
}

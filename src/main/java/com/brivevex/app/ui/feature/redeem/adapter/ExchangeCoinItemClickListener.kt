package com.brivevex.app.ui.feature.redeem.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinActionState

class ExchangeCoinItemClickListener(private val holder: ExchangeCoinVoucherAdapter.ExchangeCoinHolder) :
    View.OnClickListener {
    /**
     * Ignored when no callback is set, when the holder has no binding position or on a double
     * click. Otherwise it posts ItemClick with the
     * voucher at the holder's binding position.
     */
    override fun onClick(view: View?) {
        val callback = holder.adapter.voucherCallback ?: return
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == RecyclerView.NO_POSITION) return
        val fragment = callback.fragment

        if (fragment.isDoubleClick()) return
        val item = fragment.viewModel.vouchers[adapterPosition]
        fragment.viewModel.actionEvent.value =
            ExchangeCoinActionState.ItemClick(item)
    }
}

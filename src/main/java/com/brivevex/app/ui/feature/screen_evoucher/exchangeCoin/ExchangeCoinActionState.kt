/*
 * One-shot events for the exchange-coin screen: a load-more signal, an exchange confirmation whose
 * voucher is set after construction, and an item click.
 */
package com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin

import com.brivevex.app.network.redeem.model.PointSystemVoucher

sealed class ExchangeCoinActionState {
    class ShowLoadMore() : ExchangeCoinActionState()
    class ShowDialogConfirmExchangeCoin(): ExchangeCoinActionState(){
        lateinit var voucher : PointSystemVoucher
    }

    data class ItemClick(val voucher: PointSystemVoucher) : ExchangeCoinActionState()
}

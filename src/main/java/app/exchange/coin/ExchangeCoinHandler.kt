/*
 * Acts as one callback for a voucher-loading stream, with mode choosing its role. Mode 0 sets the
 * view model to loading, mode 1 handles a voucher page response, and any other mode passes the
 * value to handleError2 as a Throwable. Every mode returns Unit.
 */
package app.exchange.coin

import com.brivevex.app.network.redeem.base.BaseArrayPointSystemModel
import com.brivevex.app.network.redeem.model.PointSystemVoucher
import com.brivevex.app.ui.feature.screen_evoucher.exchangeCoin.ExchangeCoinViewModel

class ExchangeCoinHandler(
    private val viewModel: ExchangeCoinViewModel,
    private val mode: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when(mode) {
            0 -> {
                viewModel.isLoading = true
                return Unit
            }
            1 -> {
                val response = o as BaseArrayPointSystemModel<PointSystemVoucher>
                if (response.isSuccess) {
                    val data = response.data
                    // Pages build up: new vouchers are appended to the held list and the whole
                    // list is published.
                    viewModel.vouchers.addAll(data.data)
                    viewModel.vouchersLiveData.value = viewModel.vouchers
                    val pagination = response.data.pagination
                    // A missing pagination leaves the page controller as it was.
                    if (pagination != null) {
                        viewModel.pageController.setPaging(pagination)
                    }
                } else {
                    viewModel.messageEvent.value = response.message
                }
                return Unit
            }
            else -> {
                viewModel.handleError2(o as Throwable)
                return Unit
            }
        }
    }
}

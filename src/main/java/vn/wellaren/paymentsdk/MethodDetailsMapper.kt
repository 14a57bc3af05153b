/*
 * Fetches extra details for one payment method: its bank list when it supports banks, or a
 * pre-order when it is AppToApp. Any other method passes through unchanged.
 */
package vn.wellaren.paymentsdk

import io.reactivex.Observable
import io.reactivex.ObservableSource
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

internal class MethodDetailsMapper(
        private val option: PaymentOption,
        private val amount: Double,
        private val order: Order
) : (PaymentMethod) -> ObservableSource<PaymentMethod> {
    override fun invoke(method: PaymentMethod): ObservableSource<PaymentMethod> {

        // The bank check comes first, so an AppToApp method that also has supported banks gets
        // only its banks. The amount is passed as cashAmount.
        if (method.hasSupportedBanks) WellarenPaymentSDK.getInstance().apply {
            return this.getBanks(method, option.itemCode, option.transactionType.value, cashAmount = amount)
                    .map(BankListAttacher(method))
                    .onErrorReturn { method }.toObservable()
        }
        if (method is PaymentMethod.AppToApp) WellarenPaymentSDK.getInstance()
                .getInteractor()
                .createPreOrder(method = method, order = order)
                .map(AppToAppResponseMapper(method))
                .onErrorReturn { method }.toObservable().let { res ->
                    return res
                }

        return Observable.just(method)
    }
}

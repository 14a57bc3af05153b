/*
 * After activation, loads the input methods for the payment option and pairs them with banks
 * through MethodBanksZipper. It then reports the second element of that pair to the token listener
 * on the main thread.
 */
package vn.wellaren.paymentsdk

import io.reactivex.android.schedulers.AndroidSchedulers
import vn.wellaren.core.ext.addTo
import vn.wellaren.paymentsdk.data.model.ActiveResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

class LoadTokensAction(val paymentOption: PaymentOption,
                       val listener: OnPaymentTokenListener) : (ActiveResponse) -> Unit {
    override fun invoke(response: ActiveResponse) {
        // The response argument is ignored. The subscription is added to the SDK's shared
        // disposable.
        WellarenPaymentSDK.instance.getInteractor().loadInputMethods(paymentOption.paymentMethods)
                .flatMap { MethodBanksZipper(paymentOption)(it as List<PaymentMethod>) }.map { it.second }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        TokenListSuccessHandler(listener),
                        TokenListErrorHandler(listener)
                )
                .addTo(WellarenPaymentSDK.instance.getDisposable())
    }

}

/*
 * Reacts to an active response by loading promotion settings for the order and filling in details
 * for each payment method. The result goes to the method-selection step on the main thread. Any
 * error in the chain goes to PaymentErrorHandler, which reports failure to the listener.
 */
package vn.wellaren.paymentsdk

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import vn.wellaren.core.ext.addTo
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.ActiveResponse
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PromotionSettingRequest

internal class ActiveResponseHandler(private val order: Order,
                                     private val option: PaymentOption,
                                     private val amount: Double,
                                     private val activity: AppCompatActivity,
                                     private val payload: Any,
                                     private val listener: OnWellarenPaymentCompleteListener)
    : (ActiveResponse) -> Unit {

    override fun invoke(activeResponse: ActiveResponse) {
        WellarenPaymentSDK.getInstance().let {
            // observeOn puts both callbacks on the main thread, where they use the activity and
            // dismiss the dialog. addTo ties the subscription to the SDK's disposable container,
            // so clearing that container cancels the request.
            it.getInteractor()
                    .loadPromotionSetting(PromotionSettingRequest(order.orderInfo, order.checksum), option.paymentMethods)
                    .flatMap(MethodDetailsCollector(option, amount, order))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProcessSelectedMethods(activity, payload, option, listener),
                            PaymentErrorHandler(listener))
                    .addTo(it.getDisposable())
        }
    }
}

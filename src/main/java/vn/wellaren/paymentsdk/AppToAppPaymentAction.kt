/*
 * Turns a loaded list of payment methods into a pre-order request for an app-to-app payment, using
 * the option's service, the given app-to-app method and the order.
 */
package vn.wellaren.paymentsdk

import io.reactivex.Single
import java.security.InvalidParameterException
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

class AppToAppPaymentAction(
        val paymentOption: PaymentOption,
        val appToAppMethod: PaymentMethod.AppToApp,
        val order: Order) :
        (List<PaymentMethod>) -> Single<CreatePreOrderResponse> {
    /**
     * The list's contents are not used; the list only gates the call: an empty list fails the
     * Single with InvalidParameterException, and no pre-order is created.
     */
    override fun invoke(paymentMethods: List<PaymentMethod>): Single<CreatePreOrderResponse> = if (paymentMethods.isEmpty()) {
        Single.error(InvalidParameterException())
    } else {
        WellarenPaymentSDK.instance.getInteractor().createPreOrder(
                service = paymentOption.service,
                method = appToAppMethod,
                order = order
        )
    }


}

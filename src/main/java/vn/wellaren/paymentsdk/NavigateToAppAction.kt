/*
 * Opens the external payment app by building a deep-link payment from the pre-order, the matched
 * app's code and the link URL, then passing it to the SDK's navigate.
 */
package vn.wellaren.paymentsdk

import app.payment.parcel.DeepLinkPayment
import vn.wellaren.paymentsdk.data.model.AppLinkResponse
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SupportedApp

class NavigateToAppAction(val appToAppMethod: PaymentMethod.AppToApp) :
        (Triple<CreatePreOrderResponse, SupportedApp, AppLinkResponse>) -> Unit {
    override fun invoke(result: Triple<CreatePreOrderResponse, SupportedApp, AppLinkResponse>) = WellarenPaymentSDK.instance.navigate(
            DeepLinkPayment(
                    response = result.first,
                    paymentMethod = appToAppMethod,
                    deepLink = result.third.appLinkUrl ?: "",
                    appCode = result.second.appCode
            )
    )

}

/*
 * For a created pre-order, picks the supported app whose code matches the payment option's app
 * code and fetches its app link. AppLinkResultMapper combines the pre-order, the app and the link
 * into one result for NavigateToAppAction.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.core.util.RxUtils
import app.di.PaymentInteractor
import io.reactivex.Single
import java.security.InvalidParameterException
import payment.PaymentClient
import vn.wellaren.paymentsdk.data.model.AppLinkRequest
import vn.wellaren.paymentsdk.data.model.AppLinkResponse
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.SupportedApp

class FindSupportedAppAndRequestLink(val paymentOption: PaymentOption)
    : (CreatePreOrderResponse) -> Single<Triple<CreatePreOrderResponse, SupportedApp, AppLinkResponse>> {
    override fun invoke(
            preOrderResponse: CreatePreOrderResponse
    ): Single<Triple<CreatePreOrderResponse, SupportedApp, AppLinkResponse>> {
        val supportedApp = preOrderResponse.supportedApps
                ?.firstOrNull { supportedApp ->
                    supportedApp.appCode.equals(paymentOption.appCode, true)
                }
        return if (supportedApp == null) {
            Single.error(InvalidParameterException())
        } else {
            val interactor = WellarenPaymentSDK.instance.getInteractor()
            // A missing order id is sent as an empty string.
            val request = AppLinkRequest(supportedApp.appCode, preOrderResponse.orderId ?: "")
            val repository = interactor.paymentRepo
            // This runs immediately on the calling thread before getAppLink is built, not when the
            // Single is subscribed.
            repository.prepareServices(request)
            // The RxUtils IO transformer is applied to the link request before its result is
            // mapped.
            repository.apiService.getAppLink(request).compose(RxUtils.applySingleIoTransformer())
                    .map(AppLinkResultMapper(preOrderResponse, supportedApp))
        }
    }
}

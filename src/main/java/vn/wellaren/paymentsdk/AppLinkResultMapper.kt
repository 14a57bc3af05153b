/*
 * Wraps each app-link response in a triple with the pre-order response and the matched supported
 * app given at construction, so the next step gets all three values together.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.paymentsdk.data.model.AppLinkResponse
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.SupportedApp

class AppLinkResultMapper(
        val preOrderResponse: CreatePreOrderResponse,
        val supportedApp: SupportedApp) :
        (AppLinkResponse) -> Triple<CreatePreOrderResponse, SupportedApp, AppLinkResponse> {
    override fun invoke(appLinkResponse: AppLinkResponse) = Triple(
            preOrderResponse,
            supportedApp,
            appLinkResponse)

}

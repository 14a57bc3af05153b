/*
 * Supplies the SDK core component's page scale holder on demand, throwing NullPointerException if
 * the holder is null.
 */
package app.payment.callbacks

import vn.wellaren.paymentsdk.WellarenPaymentSDK

class CoreComponentFetcher : Function0<app.ui.widget.PageScaleHolder> {
    override fun invoke(): app.ui.widget.PageScaleHolder = WellarenPaymentSDK.coreComponent.pageScaleHolder!!
    companion object {
        val instance = CoreComponentFetcher()
    }
}

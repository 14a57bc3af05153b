/*
 * Returns the SDK core component's page scale holder each time it is invoked; a null holder throws
 * at the !! call.
 */
package app.payment.callbacks

import app.ui.widget.PageScaleHolder
import vn.wellaren.paymentsdk.WellarenPaymentSDK

class CoreComponentProvider2 : Function0<PageScaleHolder> {
    override fun invoke(): PageScaleHolder = WellarenPaymentSDK.coreComponent.pageScaleHolder!!
    companion object {
        val instance = CoreComponentProvider2()
    }
}

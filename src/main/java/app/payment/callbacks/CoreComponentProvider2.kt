package app.payment.callbacks

import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Calls coreComponent.f() on every invoke; the result is not cached.
 */
class CoreComponentProvider2 : Function0<Any> {
    override fun invoke(): Any = WellarenPaymentSDK.coreComponent.pageScaleHolder!!
    companion object {
        val instance = CoreComponentProvider2()
    }
}

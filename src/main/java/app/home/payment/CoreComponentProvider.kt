package app.home.payment

import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Provides the SDK's core component.
 */
internal object CoreComponentProvider : Function0<Any> {
    /**
     * Typed as Any, so callers must cast to the component type they need.
     */
    override operator fun invoke(): Any = WellarenPaymentSDK.coreComponent
}

/*
 * Supplies a new DelegatingCoreComponent wrapping the SDK's shared core component on each call.
 */
package payment.select

import vn.wellaren.paymentsdk.WellarenPaymentSDK

internal object CoreComponentWrapperFactory : Function0<DelegatingCoreComponent> {
    override fun invoke(): DelegatingCoreComponent = DelegatingCoreComponent(WellarenPaymentSDK.coreComponent)
}

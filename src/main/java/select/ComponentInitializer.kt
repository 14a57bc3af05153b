package select

import payment.select.DelegatingCoreComponent
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Passed to lazy() by the payment method sheet: wraps the SDK's core component, so the sheet's
 * method engine and payment session are built on first read.
 */
internal object ComponentInitializer : () -> DelegatingCoreComponent {
    override fun invoke(): DelegatingCoreComponent =
        DelegatingCoreComponent(WellarenPaymentSDK.coreComponent)
}

package voucher

import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Creates a [DelegatingCoreComponent] around the SDK's core component.
 */
internal class CoreComponentProvider : () -> DelegatingCoreComponent {
    /**
     * Each call wraps a fresh DelegatingCoreComponent, so its lazy reducer and loader are not
     * shared between calls.
     */
    override fun invoke(): DelegatingCoreComponent =
        DelegatingCoreComponent(WellarenPaymentSDK.coreComponent)

    companion object {
        val FACTORY = CoreComponentProvider()
    }
}

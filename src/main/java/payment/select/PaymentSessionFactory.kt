package payment.select

import vn.wellaren.paymentsdk.WellarenPaymentSDK
import select.SelectMethodInteractor as FragmentObserver

internal class PaymentSessionFactory(private val coreComponent: DelegatingCoreComponent) :
    Function0<FragmentObserver> {
    /**
     * Builds a new FragmentObserver on each call. The image service comes from the wrapped
     * locator; the client and option come from the SDK singletons.
     */
    override fun invoke(): FragmentObserver {
        val imageService = coreComponent.coreComponent.imageService
        val paymentOption = WellarenPaymentSDK.instance.paymentOption
        val paymentClient = WellarenPaymentSDK.coreComponent.paymentClient
        return FragmentObserver(paymentClient, imageService, paymentOption)
    }
}

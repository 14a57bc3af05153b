package payment.select

import vn.wellaren.paymentsdk.WellarenPaymentSDK
import select.SelectMethodInteractor

internal class PaymentSessionFactory(private val coreComponent: DelegatingCoreComponent) :
    Function0<SelectMethodInteractor> {
    /**
     * Builds a new SelectMethodInteractor on each call. The image service comes from the wrapped
     * locator; the client and option come from the SDK singletons.
     */
    override fun invoke(): SelectMethodInteractor {
        val imageService = coreComponent.coreComponent.imageService
        val paymentOption = WellarenPaymentSDK.instance.paymentOption
        val paymentClient = WellarenPaymentSDK.coreComponent.paymentClient
        return SelectMethodInteractor(paymentClient, imageService, paymentOption)
    }
}

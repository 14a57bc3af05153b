package payment.select

import app.payment.flow2.PaymentMethodReducer as PaymentMethodEngine

/**
 * Passed to lazy(), so each DelegatingCoreComponent creates one PaymentMethodEngine on first
 * access.
 */
internal object DefaultLazyFactory : Function0<PaymentMethodEngine> {
    override fun invoke(): PaymentMethodEngine = PaymentMethodEngine()
}

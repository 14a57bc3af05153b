package payment.select

import app.payment.flow2.PaymentMethodReducer

/**
 * Passed to lazy(), so each DelegatingCoreComponent creates one PaymentMethodReducer on first
 * access.
 */
internal object DefaultLazyFactory : Function0<PaymentMethodReducer> {
    override fun invoke(): PaymentMethodReducer = PaymentMethodReducer()
}

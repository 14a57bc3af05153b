/*
 * Forwards all ServiceLocator members to the wrapped locator and adds a lazy reducer and
 * interactor.
 */
package payment.select

import app.di.ServiceLocator

internal class DelegatingCoreComponent(val coreComponent: ServiceLocator) : ServiceLocator by coreComponent {
    val lazyCache = lazy(DefaultLazyFactory)
    val lazyPaymentSession = lazy(PaymentSessionFactory(this))
}

/*
 * Per-fragment dependency holder. ServiceLocator calls go to coreComponent, and the reducer,
 * starting state, checker and presenter are each created once, on first access.
 */
package app.card.validation

import app.di.ServiceLocator
import card.form.CardInputFragment

class PaymentComponent(host: CardInputFragment, coreComponent: ServiceLocator) : ServiceLocator by coreComponent {

    val coreComponent: ServiceLocator = coreComponent

    val initialState = lazy(InitialStateFactory.INSTANCE)

    val argumentState = lazy(ArgumentStateFactory(host, 0))

    /**
     * paymentClient!! and imageService!! throw on first access if the locator returns null.
     */
    val interactor = lazy { PaymentCardChecker(paymentClient!!, imageService!!) }

    val presenter = lazy(PaymentViewModelFactory(this, host))
}

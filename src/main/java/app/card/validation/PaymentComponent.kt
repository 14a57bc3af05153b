package app.card.validation

import app.di.ServiceLocator
import provider.ViewModelStub
import card.form.CardInputFragment

/**
 * ServiceLocator calls go to the core component. Each lazy value is built once, on first access.
 */
class PaymentComponent(host: CardInputFragment, coreComponent: ServiceLocator) : ServiceLocator by coreComponent {

    val coreComponent: ServiceLocator = coreComponent

    val initialState = lazy(InitialStateFactory.INSTANCE)

    val argumentState = lazy(ArgumentStateFactory(host, 0))

    val interactor = lazy(ViewModelStub(this, 21))

    val presenter = lazy(PaymentViewModelFactory(this, host))
}

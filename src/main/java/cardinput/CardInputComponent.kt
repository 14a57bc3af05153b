package cardinput

import app.card.validation.PaymentComponent
import card.form.CardInputFragment
import mvi.BasePresenter2
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * The card input screen's component: its presenter is built by [PaymentComponent] over the SDK's
 * single core component, on first access.
 */
class CardInputComponent(fragment: CardInputFragment) {
    private val component = PaymentComponent(fragment, WellarenPaymentSDK.coreComponent)

    val presenter: BasePresenter2
        get() = component.presenter.value as BasePresenter2
}

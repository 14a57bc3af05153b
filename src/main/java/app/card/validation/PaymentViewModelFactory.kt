/*
 * Builds the ProcessPresenter when PaymentComponent.presenter is first read. It combines the
 * component's reducer, starting state and checker with the host activity's progress service and
 * the SDK singleton's payment option.
 */
package app.card.validation

import androidx.fragment.app.FragmentActivity
import app.payment.base.PaymentBaseActivity
import app.card.validation.PaymentCardChecker
import app.payment.card.CardInputState
import app.payment.card.ProcessReducer
import kotlin.jvm.internal.Lambda
import card.form.CardInputFragment
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentOption

class PaymentViewModelFactory constructor(val dependencies: PaymentComponent, val host: CardInputFragment) :
        Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        val dependencies = this.dependencies
        // Reading these values runs their lazy factories if they have not run yet.
        val initialState = dependencies.initialState.value as ProcessReducer
        val argumentState = dependencies.argumentState.value as CardInputState
        val interactor = dependencies.interactor.value
        val activity: FragmentActivity? = host.activity
        // Fails when the fragment is detached or its activity is not a PaymentBaseActivity.
        val progressService: ProgressService = (activity as PaymentBaseActivity<*>).progressService
        // The SDK's paymentOption must be set before the presenter is built; otherwise !! throws.
        val paymentOption: PaymentOption = WellarenPaymentSDK.instance.paymentOption!!
        return ProcessPresenter(initialState, argumentState, interactor, progressService, paymentOption)
    }
}

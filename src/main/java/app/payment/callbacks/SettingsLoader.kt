/*
 * Builds the stream for loaded settings. It first emits a SettingsLoadedState with the payment
 * info, the stored promotions and the card input fields, then emits the results of the payment
 * flow step, with the presenter's loading handling applied to that step.
 */
package app.payment.callbacks

import io.reactivex.Observable
import io.reactivex.Single
import flow.FinishPaymentInfo
import app.payment.state.SettingsLoadedState
import vn.wellaren.paymentsdk.data.model.InputCardField
import kotlin.jvm.internal.Lambda

class SettingsLoader(
    val viewModel: CheckoutPresenter
) : Lambda<Any>(1), (FinishPaymentInfo) -> Any {

    override fun invoke(wrapper: FinishPaymentInfo): Any {
        val promotionSetting = viewModel.preference.promotionSetting?.promotions
        // Card fields come only from the first card setting and stay null when the token, bank or
        // settings list is missing or empty.
        val cardFields = wrapper.paymentToken
            ?.bank?.cardSettings?.firstOrNull()
            ?.let { InputCardField.get(it.bankSettings, it.requiredBankSettings) }

        // startWith comes after compose, so the loaded state is emitted before the flow step is
        // subscribed and is not wrapped by the loading transformer.
        return Observable.just(wrapper)
            .flatMapSingle(RxWrapperFunction(PaymentFlowLambda(1, viewModel, wrapper), 23) as io.reactivex.functions.Function<FinishPaymentInfo, Single<Any>>)
            .compose(viewModel.progressService.applyObservableLoading())
            .startWith(
                SettingsLoadedState(
                    info = wrapper,
                    promotionSetting = promotionSetting,
                    cardSettings = cardFields
                )
            )
    }
}

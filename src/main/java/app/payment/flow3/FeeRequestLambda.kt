/*
 * Turns a payment-method view state into a Single that either emits Stage.STARTED at once or runs
 * a fee calculation through the payment repository. The fee call runs only when the token's bank
 * has a first card setting and that setting's input fields include neither an email nor a
 * phone-number field. The request mixes card details from the state with the item code and
 * transaction type from the presenter's payment option. The call's result is mapped, delivered on
 * the main thread, has errors turned into a value, and shows the presenter's loading indicator.
 */
package app.payment.flow3

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentOption
import app.state3.PaymentMethodViewState
import app.state3.Stage
import payment.select.ErrorMapper
import payment.process.PaymentProcessPresenter

internal class FeeRequestLambda(
    private val owner: PaymentProcessPresenter,
) : (PaymentMethodViewState) -> Single<*> {
    override fun invoke(state: PaymentMethodViewState): Single<*> {
        // A missing token, bank or card setting means there is no fee step, so the Single just
        // reports STARTED.
        val feeSetting = state.paymentToken?.bank?.cardSettings?.firstOrNull()
            ?: return Single.just(Stage.STARTED)
        // look up the email and phone number fields
        val cardAdditionalInfos = InputCardField.get(
            feeSetting.bankSettings,
            feeSetting.requiredBankSettings
        )
        val emailCardAdditionalInfo = cardAdditionalInfos.firstOrNull {
            InputField.EMAIL == it.inputField
        }
        val phoneNoCardAdditionalInfo = cardAdditionalInfos.firstOrNull {
            InputField.PHONE_NO == it.inputField
        }
        // call fee request
        return if (emailCardAdditionalInfo != null || phoneNoCardAdditionalInfo != null) {
            // If either contact field is present, the fee call is skipped.
            Single.just(Stage.STARTED)
        } else {
            // preOrderResponse must be non-null here or the !! throws. dataSource must be a
            // PaymentUseCase and paymentOption a PaymentOption, or the casts throw.
            val request = PaymentFeeRequest(
                bankCode = state.buildCardInfo().bankCode,
                cardType = state.buildCardInfo().cardType,
                cashAmount = state.preOrderResponse?.cashAmount ?: 0.0,
                itemCode = (owner.paymentOption as PaymentOption).itemCode,
                cardNumber = state.buildCardInfo().cardPrefix,
                paymentMethod = 4,
                transactionType = owner.paymentOption.transactionType.value,
                tokenType = state.tokenizationInfo().tokenType?.value,
                orderResponse = state.preOrderResponse!!
            )
            (owner.dataSource as PaymentUseCase).paymentRepository.calculateFee(request)
                .map(ErrorMapper(20))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorMapper(21))
                .compose(owner.progressService.applySingleLoading())
        }
    }

}

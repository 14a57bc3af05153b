package payment.installment

import app.payment.state2.PaymentOptionState
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.data.model.PaymentOption

/**
 * Case 0 builds the validator and every other index builds the presenter. The lazy values are cast
 * to the types the constructors need.
 */
class StateFactory(val source: ProcessStateFactory, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val factory = source
                InstallmentValidator(factory.dependencies.validationContext(), factory.dependencies.paymentOptionSource())
            }
            else -> {
                val factory = source
                InstallmentPresenter(
                    factory.paymentOptionState.value as PaymentOptionState,
                    factory.validator.value as InstallmentValidator,
                    factory.progressService.value as ProgressService,
                    factory.paymentOption.value as PaymentOption,
                    factory.dependencies.repository()
                )
            }
        }
    }
}

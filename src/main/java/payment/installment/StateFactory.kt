/*
 * Creates installment objects from an InstallmentComponent. caseIndex 0 yields an
 * InstallmentValidator, and any other index yields an InstallmentPresenter.
 */
package payment.installment

import app.payment.state2.InstallmentReducer
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.data.model.PaymentOption

class StateFactory(val source: InstallmentComponent, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                val factory = source
                InstallmentValidator(factory.paymentClient, factory.imageService)
            }
            else -> {
                val factory = source
                InstallmentPresenter(
                    factory.reducer.value,
                    factory.interactor.value as InstallmentValidator,
                    factory.progressService.value as ProgressService,
                    factory.paymentOption.value,
                    factory.encryptionService
                )
            }
        }
    }
}

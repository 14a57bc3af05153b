/*
 * Loads the banks that support a payment method, for an amount given at construction, once a
 * trigger value is true. It builds one SupportedBankRequest from the method type and the payment
 * option's item code and transaction type. It fetches the list through the IO transformer, then
 * through the method transformer and the promotion filter.
 */
package app.payment.flow3

import vn.wellaren.core.util.RxUtils
import io.reactivex.Single
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.SupportedBankRequest
import app.handler.InstallmentBankMapper
import app.state3.Stage
import app.di.PaymentMethodTransformer
import app.di.PromotionFilterTransformer

internal class SupportedBankLoader(
    private val presenter: PaymentUseCase,
    private val method: PaymentMethod,
    private val amount: Double
) : (Any?) -> Single<Any?> {

    override fun invoke(it: Any?): Single<Any?> {
        // Only the Boolean true starts a load. False, null or any other value gives Stage.IDLE.
        if (it != true) return Single.just(Stage.IDLE)
        val request = SupportedBankRequest(
            method.type,
            presenter.paymentOption.itemCode,
            presenter.paymentOption.transactionType.value
        )
        presenter.paymentRepository.prepareServices(request)
        // SwitchMapper kind 12 is not 13, so it applies the InstallmentBankMapper directly to the
        // emitted value.
        return presenter.paymentRepository.apiService.supportedBankList(request).compose(RxUtils.applySingleIoTransformer())
            .compose(PaymentMethodTransformer(1, amount, method))
            .compose(PromotionFilterTransformer(presenter, method, 1))
            .map(SwitchMapper(InstallmentBankMapper(method, 2), 12))
    }
}

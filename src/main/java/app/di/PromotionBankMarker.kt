package app.di

import io.reactivex.Single
import io.reactivex.SingleSource
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * Marks the banks of [method] that a promotion covers: the method's code must be among the
 * promotion's [methodCodes], and the bank among its [bankCodes] (its installment card banks,
 * [cardCodes], for an installment method). The bank list keeps its order and size; [upstream] is
 * the stream the list came from and is not subscribed again.
 */
class PromotionBankMarker(
    private val methodCodes: List<Int>,
    private val method: PaymentMethod,
    private val upstream: Single<Any?>,
    private val bankCodes: List<String>,
    private val cardCodes: List<String>,
) : (Any?) -> SingleSource<Any?> {

    override fun invoke(banks: Any?): SingleSource<Any?> {
        @Suppress("UNCHECKED_CAST")
        val list = banks as List<Bank>
        val codes = if (method is PaymentMethod.Installment) cardCodes else bankCodes
        val covered = methodCodes.contains(method.value)
        return Single.just(list.map { it.copy(isPromotion = covered && codes.contains(it.bankCode)) })
    }
}

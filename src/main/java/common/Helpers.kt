package common

import vn.wellaren.paymentsdk.data.model.PromotionSetting

object Helpers {
    /** A value built by the provider on first use and then kept. */
    @JvmStatic
    fun createLazy(provider: () -> Any?): Lazy<Any?> = lazy(provider)

    /** The payment method codes that any rule of the promotion applies to. */
    @JvmStatic
    internal fun promotionMethodCodes(promotion: PromotionSetting?): List<Int> =
        promotion?.rulesDetail.orEmpty().flatMap { it.shopPaymentMethods.orEmpty() }

    /** The bank codes that any rule of the promotion applies to. */
    @JvmStatic
    internal fun promotionBankCodes(promotion: PromotionSetting?): List<String> =
        promotion?.rulesDetail.orEmpty().flatMap { it.bankCodes.orEmpty() }

    /** The installment card bank codes that any rule of the promotion applies to. */
    @JvmStatic
    internal fun promotionCardCodes(promotion: PromotionSetting?): List<String> =
        promotion?.rulesDetail.orEmpty().flatMap { it.installmentBankCodes.orEmpty() }
}

/*
 * Merges a promotion setting with a list of payment methods, as an RxJava BiFunction, returning
 * copies whose promotion flag reflects the setting. Each call also stores the setting in the
 * shared payment preferences.
 */
package app.media.playback

import common.Helpers.promotionMethodCodes
import app.storage.PaymentPreferences
import io.reactivex.functions.BiFunction
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PromotionSettingResponse

class PromotionMethodMerger(
    val kind: Int
) : BiFunction<PromotionSettingResponse?, List<PaymentMethod>, List<PaymentMethod>> {

    override fun apply(
        promotionSetting: PromotionSettingResponse,
        paymentMethodList: List<PaymentMethod>
    ): List<PaymentMethod> {
        val paymentPreferences = WellarenPaymentSDK.getCoreComponent().paymentPreferences as PaymentPreferences
        // Saved before mapping, so the preferences hold the latest setting on every merge.
        paymentPreferences.promotionSetting = promotionSetting

        val promotions = promotionSetting?.promotions

        return paymentMethodList.map { paymentMethod ->
            when (paymentMethod) {
                is PaymentMethod.Token -> {
                    // Token methods are flagged if the codes include 2 or 4, not their own value;
                    // other methods need their value among the codes.
                    val tokenPromotions = promotionMethodCodes(promotions)
                    paymentMethod.copy(
                        isSupportPromotion = tokenPromotions.any { it == 2 || it == 4 }
                    )
                }

                else -> paymentMethod.copy(isSupportPromotion = promotionMethodCodes(promotions).contains(paymentMethod.value))
            }
        }
    }
}

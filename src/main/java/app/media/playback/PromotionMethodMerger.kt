package app.media.playback

import app.callback.Callback
import app.checks.ItemChecks
import app.connection.Connection
import app.functions.Invoker
import app.listener.FailureListener
import app.payment.promotion.promotionMethodIds
import app.storage.PaymentPreferences
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PromotionSettingResponse

class PromotionMethodMerger(
    val kind: Int
) : FailureListener,
    Predicate<Any>,
    BiFunction<PromotionSettingResponse?, List<PaymentMethod>, List<PaymentMethod>>,
    Callback {

    constructor(holder: AppMethodViewHolder, connection: Connection) : this(13)

    // Failures are ignored.
    override fun onFailure(e: Exception) {}

    override fun apply(
        promotionSetting: PromotionSettingResponse,
        paymentMethodList: List<PaymentMethod>
    ): List<PaymentMethod> {
        // The setting is written to preferences before mapping, even when it is null.
        val paymentPreferences = WellarenPaymentSDK.getCoreComponent().paymentPreferences as PaymentPreferences
        paymentPreferences.promotionSetting = promotionSetting

        val promotions = promotionSetting?.promotions

        // The output keeps the input's order and size.
        return paymentMethodList.map { paymentMethod ->
            when (paymentMethod) {
                is PaymentMethod.Token -> {
                    // Tokens ignore their own value: the flag is set when any promotion method id
                    // is 2 or 4, and each token recomputes the ids from the same list. Other
                    // methods are marked selected only when their value appears among these ids.
                    val tokenPromotions = promotionMethodIds(promotions)
                    paymentMethod.copy(
                        isSupportPromotion = tokenPromotions.any { it == 2 || it == 4 }
                    )
                }

                else -> paymentMethod.copy(isSupportPromotion = promotionMethodIds(promotions).contains(paymentMethod.value))
            }
        }
    }

    override fun invoke(value: Any?) {
        // Every kind only requires a non-null target.
        value as CallbackTarget
    }

    /**
     * The value is passed as both arguments, and a non-Boolean result throws on the cast.
     */
    override fun test(value: Any): Boolean = Invoker.call(ItemChecks.MATCHER, value, value) as Boolean
}

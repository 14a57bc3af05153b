/*
 * Adds a promotion step to an upstream result only when promotions are stored and the method
 * supports them; otherwise the upstream comes back unchanged. Kind 0 expects the owner to be a
 * PaymentInteractor, and any other kind a PaymentUseCase. Both read the promotion setting from the
 * owner's preferences, which must be PaymentPreferences2 or the cast throws.
 */
package app.di

import app.payment.callbacks.PaymentFlowLambda
import app.payment.flow3.PaymentUseCase
import app.storage.PaymentPreferences2
import common.Helpers
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import payment.installment.DispatchFunction
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PromotionFilterTransformer(
    val owner: Any?,
    val method: PaymentMethod,
    val kind: Int,
) : SingleTransformer<Any?, Any?> {

    override fun apply(upstream: Single<Any?>): SingleSource<Any?> {
        return when (kind) {
            0 -> {
                val o = owner as PaymentInteractor
                var chain = upstream
                val prefs = o.paymentPreferences as PaymentPreferences2
                // Kind 0 needs a non-empty rules list. A null setting, null promotions, null rules
                // or empty rules all skip the step.
                if (prefs.promotionSetting?.promotions?.rulesDetail?.isEmpty() == false &&
                    method.isSupportPromotion
                ) {
                    val promotion = prefs.promotionSetting?.promotions
                    // Besides the method, the marker gets the original upstream and the method,
                    // bank and card codes taken from the promotion. It runs through ResultMapper
                    // kind 0.
                    chain = chain.flatMap(ResultMapper(
                        PromotionBankMarker(
                            Helpers.promotionMethodCodes(promotion),
                            method,
                            upstream,
                            Helpers.promotionBankCodes(promotion),
                            Helpers.promotionCardCodes(promotion)
                        ), 0
                    ) as io.reactivex.functions.Function<Any?, SingleSource<Any?>>).subscribeOn(Schedulers.computation())
                }
                chain
            }

            else -> {
                val u = owner as PaymentUseCase
                var chain = upstream
                val prefs = u.paymentPreferences as PaymentPreferences2
                // This branch only checks that promotions exist, so promotions with empty rules
                // still pass through the lambda.
                if (prefs.promotionSetting?.promotions != null && method.isSupportPromotion) {
                    val promotions = prefs.promotionSetting?.promotions
                    chain = chain.flatMap(DispatchFunction<SingleSource<Any?>>(
                        PaymentFlowLambda(
                            17,
                            method,
                            promotions
                        ), 23
                    ) as io.reactivex.functions.Function<Any?, SingleSource<Any?>>).subscribeOn(Schedulers.computation())
                }
                chain
            }
        }
    }

}

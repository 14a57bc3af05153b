package app.payment.flow3

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.SupportedApp
import payment.installment.BankBitmapMapper
import app.payment.transfer.PayTransferFragment

/**
 * Kind 13 loads a logo for a token, supported app or bank. Any other kind treats source as a
 * function and applies it to the item (nothing builds kind 24, the transfer screen's item mapper).
 */
internal class SwitchMapper(
    private val source: Any?,
    private val kind: Int,
) : Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(it: Any): Any? {
        return when (kind) {
            13 -> with(source as PaymentUseCase) {
                // Tokens and supported apps share one path, so the else "" branch below is never
                // taken.
                val isPaymentToken = it is PaymentToken || it is SupportedApp
                val bankMapper: Observable<Any?> = if (isPaymentToken) {
                    imageService.loadImage(
                        when (it) {
                            is PaymentToken -> it.logoUrl
                            is SupportedApp -> it.logo
                            else -> ""
                        }
                    )
                        .subscribeOn(Schedulers.io())
                        .map(ResultMapper(6))
                } else if (it is Bank) {
                    imageService.loadImage(it.logoUrl)
                        .subscribeOn(Schedulers.io())
                        .map(SwitchMapper(BankBitmapMapper(it, 2), 14))
                } else {
                    // Items of any other type produce no logo.
                    Observable.empty()
                }
                // A failed image load is replaced with ResultMapper(7) instead of ending the
                // stream.
                bankMapper.onErrorReturn(
                    ResultMapper(7)
                )
            }
            // the other kinds hand the item to the wrapped function
            else -> (source as (Any?) -> Any?)(it)
        }
    }
}

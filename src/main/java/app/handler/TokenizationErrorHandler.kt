/*
 * Reacts to a tokenization failure by sending the user to the card payment screen. The screen is
 * built from the stored card, token, tokenization data and validation regex, plus the method and
 * response from args.
 */
package app.handler

import app.payment.parcel.CardPayment
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.ValidationRegex

internal class TokenizationErrorHandler(
    private val sdk: WellarenPaymentSDK,
    private val paymentToken: PaymentToken,
    private val args: TokenPaymentArgs,
    private val cardInfo: CardInfo,
    private val tokenizationInfo: TokenizationInfo,
    private val validationRegex: ValidationRegex
) : Function1<Throwable, Unit> {
    /**
     * The error is never inspected, so every failure leads to the same card payment screen.
     */
    override operator fun invoke(error: Throwable) {
        sdk.navigate(
            CardPayment(
                cardInfo,
                args.response,
                args.method,
                paymentToken,
                tokenizationInfo,
                validationRegex
            )
        )
    }
}

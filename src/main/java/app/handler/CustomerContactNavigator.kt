/*
 * Builds the payment details screen argument once the card issuer list arrives, and navigates to
 * it through the SDK. The stored token, card and tokenization data go into it, along with the
 * token method and pre-order response from args and a customer contact built from the SDK's
 * payment option.
 */
package app.handler

import app.payment.parcel.PaymentDetails
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

internal class CustomerContactNavigator(
    private val sdk: WellarenPaymentSDK,
    private val paymentToken: PaymentToken,
    private val args: TokenPaymentArgs,
    private val cardInfo: CardInfo,
    private val tokenizationInfo: TokenizationInfo
) : Function1<List<CardIssuer>?, Unit> {
    override operator fun invoke(issuers: List<CardIssuer>?) {
        val source = args.response
        // Email and phone fall back to empty strings when the payment option or the field is null,
        // and both are marked as not shown.
        val contact = CustomerContact.Builder()
            .email(sdk.paymentOption?.customerEmail ?: "")
            .showEmail(false)
            .phone(sdk.paymentOption?.customerPhone ?: "")
            .showPhone(false)
            .build()

        // The issuer list must be non-null here; a null list throws before any navigation happens.
        sdk.navigate(
            PaymentDetails(
                paymentToken,
                source,
                cardInfo,
                tokenizationInfo,
                args.method,
                issuers!!,
                contact
            )
        )
    }
}

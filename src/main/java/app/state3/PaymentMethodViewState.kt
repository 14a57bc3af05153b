/*
 * Immutable snapshot of the payment-method screen: the method list, the index of the selected
 * method, the order, the pre-order response, QR settings, the chosen token and the chosen bank.
 * The reducer produces new snapshots with copy, but copy is shallow, so imageArray stays one
 * mutable SparseArray shared between the snapshots. Helper methods build card and tokenization
 * parameters from the selected method and the token, and read user, merchant and auth data from
 * the payment SDK singleton.
 */
package app.state3

import android.util.SparseArray
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.QrSettingResponse
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

data class PaymentMethodViewState(
    val currentMethod: Int,
    val paymentMethods: List<PaymentMethod>,
    val order: Order?,
    val createPreOrderResponse: CreatePreOrderResponse?,
    val imageArray: SparseArray<List<Any>>,
    val qrSettingResponse: QrSettingResponse?,
    val paymentToken: PaymentToken?,
    val bank: Bank?,
    val tokenCvv: String = "",
) {
    /** The method at [currentMethod], or an unknown method when the index is out of range. */
    val selectedMethod: PaymentMethod
        get() = paymentMethods.elementAtOrNull(currentMethod) ?: PaymentMethod.Unknown()

    /** The method screen reads the selected method and the pre-order under these names. */
    fun currentMethod(): PaymentMethod = selectedMethod

    /** The method a picked row leads to: the selected one, whose banks the next step loads. */
    fun reset(): PaymentMethod = selectedMethod

    /**
     * Read-only alias for createPreOrderResponse.
     */
    val preOrderResponse: CreatePreOrderResponse? get() = createPreOrderResponse

    /**
     * Builds card info from the chosen token; with no token, each field falls back to an empty
     * string or card type -1, and cvv is always empty.
     */
    fun buildCardInfo(): CardInfo {
        return CardInfo.Builder()
            .cardHolderName(paymentToken?.bankHolder ?: "")
            .cardType(paymentToken?.cardType ?: -1)
            .cardNumber(paymentToken?.bankNumber ?: "")
            .bankCode(paymentToken?.bankCode ?: "")
            .cvv("")
            .build()
    }

    //============================================================
    //= Params
    //============================================================

    fun tokenizationInfo(): TokenizationInfo {
        // Combines the SDK's user and merchant ids and an auth token for the selected method with
        // the token's fields, which are null when no token is chosen.
        val memberId = WellarenPaymentSDK.instance.getPaymentOption().userId
        val merchantId = WellarenPaymentSDK.instance.wellarenMerchant.merchantId
        val authToken = WellarenPaymentSDK.instance.getAuthToken(selectedMethod)

        return TokenizationInfo.create(
            authToken = authToken,
            paymentTokenId = paymentToken?.paymentTokenId,
            userId = memberId,
            merchantId = merchantId,
            tokenType = paymentToken?.tokenType,
            tokenizationInfoEx = paymentToken?.tokenizationInfoEx
        )
    }

    companion object {
        /**
         * Starting state with nothing loaded; because the list is empty, every index is out of
         * range, so selectedMethod returns Unknown.
         */
        val EMPTY = PaymentMethodViewState(
            currentMethod = PaymentMethod.Unknown().value,
            paymentMethods = ArrayList(),
            order = null,
            createPreOrderResponse = null,
            imageArray = SparseArray(),
            qrSettingResponse = null,
            paymentToken = null,
            bank = null,
        )
    }
}

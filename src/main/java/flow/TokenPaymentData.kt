package flow

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.TokenWrapper

/**
 * A payment with a saved token: the token chosen by the host, the token method and the pre-order
 * made for it.
 */
data class TokenPaymentData(
    val tokenWrapper: TokenWrapper,
    val paymentMethod: PaymentMethod.Token?,
    val createPreOrderResponse: CreatePreOrderResponse
)

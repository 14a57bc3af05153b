package vn.wellaren.paymentsdk.data.model

import ef.a_2
import ef.c_2

/**
 * Every field is optional and defaults to null, so any subset can be sent. Only tokenInfo and
 * tokenizationInfoEx are readable from outside.
 */
data class ReserveVoucherRequest(
    @c_2("OrderInfo") @a_2 private val orderInfo: String? = null,
    @c_2("CheckSum") @a_2 private val checkSum: String? = null,
    @c_2("CardNo") @a_2 private val cardNo: String? = null,
    @c_2("PaymentMethod") @a_2 private val paymentMethod: Int? = null,
    @c_2("BankCode") @a_2 private val bankCode: String? = null,
    @c_2("TokenizationInfo") @a_2 val tokenInfo: TokenizationInfo? = null,
    @c_2("TokenizationInfoEx") @a_2 val tokenizationInfoEx: Map<String, String>? = null,
    @c_2("VouchersVerified") @a_2 private val vouchersVerified: List<VerifyVoucherInfo>? = null
) : BasePaymentRequest() {
    override fun toString(): String {
        return "ReserveVoucherRequest(orderInfo=$orderInfo, checkSum=$checkSum, cardNo=$cardNo, paymentMethod=$paymentMethod, bankCode=$bankCode, tokenInfo=$tokenInfo, tokenizationInfoEx=$tokenizationInfoEx, vouchersVerified=$vouchersVerified)"
    }
}

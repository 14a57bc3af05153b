/*
 * Carries the fields of a voucher-reservation request, which Gson writes under capitalized JSON
 * keys such as OrderInfo and VouchersVerified. Every field defaults to null, and the class extends
 * BasePaymentRequest.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReserveVoucherRequest(
    @SerializedName("OrderInfo") @Expose private val orderInfo: String? = null,
    @SerializedName("CheckSum") @Expose private val checkSum: String? = null,
    @SerializedName("CardNo") @Expose private val cardNo: String? = null,
    @SerializedName("PaymentMethod") @Expose private val paymentMethod: Int? = null,
    @SerializedName("BankCode") @Expose private val bankCode: String? = null,
    @SerializedName("TokenizationInfo") @Expose val tokenInfo: TokenizationInfo? = null,
    @SerializedName("TokenizationInfoEx") @Expose val tokenizationInfoEx: Map<String, String>? = null,
    @SerializedName("VouchersVerified") @Expose private val vouchersVerified: List<VerifyVoucherInfo>? = null
) : BasePaymentRequest() {
    /**
     * Prints every constructor field, including checkSum, cardNo and the tokenization data, so
     * anything that logs this object shows those values as they are.
     */
    override fun toString(): String {
        return "ReserveVoucherRequest(orderInfo=$orderInfo, checkSum=$checkSum, cardNo=$cardNo, paymentMethod=$paymentMethod, bankCode=$bankCode, tokenInfo=$tokenInfo, tokenizationInfoEx=$tokenizationInfoEx, vouchersVerified=$vouchersVerified)"
    }
}

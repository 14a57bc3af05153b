/*
 * Request body for checking a voucher. It carries the promotion type, voucher code, payment
 * method, bank, order amount, buyer and card details, shop, tokenization data and a list of
 * vouchers, and Gson serializes it under the keys given in @SerializedName. Gson reads fields by
 * reflection, so the private properties are still sent. The class extends BasePaymentRequest but
 * overrides equals, hashCode and toString by hand, and these look only at the eleven fields
 * declared here.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyVoucherRequest(
    @Expose
    @SerializedName("PromotionType")
    private val promotionType: PromotionType? = null,

    @Expose
    @SerializedName("VoucherCode")
    private val voucherCode: String? = null,

    @Expose
    @SerializedName("PaymentMethod")
    val paymentMethod: Int? = null,

    @Expose
    @SerializedName("BankCode")
    private val bankCode: String? = null,

    @Expose
    @SerializedName("OrderCash")
    val orderCash: Double? = null,

    @Expose
    @SerializedName("Phone")
    private val phone: String? = null,

    @Expose
    @SerializedName("CardNo")
    private val cardNo: String? = null,

    @Expose
    @SerializedName("ShopID")
    private val shopId: Long? = null,

    @Expose
    @SerializedName("TokenizationInfo")
    val tokenInfo: TokenizationInfo? = null,

    @Expose
    @SerializedName("TokenizationInfoEx")
    val tokenizationInfoEx: Map<String, String>? = null,

    @Expose
    @SerializedName("Vouchers")
    private val vouchers: List<VoucherInfo>? = null,
) : BasePaymentRequest() {
    /**
     * Only the eleven constructor fields are compared. Any state held in BasePaymentRequest has no
     * effect on equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerifyVoucherRequest) return false

        if (promotionType != other.promotionType) return false
        if (voucherCode != other.voucherCode) return false
        if (paymentMethod != other.paymentMethod) return false
        if (bankCode != other.bankCode) return false
        if (orderCash != other.orderCash) return false
        if (phone != other.phone) return false
        if (cardNo != other.cardNo) return false
        if (shopId != other.shopId) return false
        if (tokenInfo != other.tokenInfo) return false
        if (tokenizationInfoEx != other.tokenizationInfoEx) return false
        if (vouchers != other.vouchers) return false

        return true
    }

    /**
     * Uses the same 31-based fold as equals over the same fields, with each null counting as 0, so
     * objects that are equal get equal hashes.
     */
    override fun hashCode(): Int {
        var result = promotionType?.hashCode() ?: 0
        result = 31 * result + (voucherCode?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (bankCode?.hashCode() ?: 0)
        result = 31 * result + (orderCash?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (cardNo?.hashCode() ?: 0)
        result = 31 * result + (shopId?.hashCode() ?: 0)
        result = 31 * result + (tokenInfo?.hashCode() ?: 0)
        result = 31 * result + (tokenizationInfoEx?.hashCode() ?: 0)
        result = 31 * result + (vouchers?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field, the private ones included, such as phone and cardNo.
     */
    override fun toString(): String {
        return "VerifyVoucherRequest(promotionType=$promotionType, voucherCode=$voucherCode" +
                ", paymentMethod=$paymentMethod, bankCode=$bankCode, orderCash=$orderCash, phone=$phone" +
                ", cardNo=$cardNo, shopId=$shopId, tokenInfo=$tokenInfo, tokenizationInfoEx=$tokenizationInfoEx" +
                ", vouchers=$vouchers)"
    }

}

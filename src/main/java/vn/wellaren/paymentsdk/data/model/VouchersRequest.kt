package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VouchersRequest(
        /*Mã loại thanh toán*/
        @Expose
        @SerializedName("PaymentMethod")
        private val paymentMethod: Int? = null,

        /*Mã ngân hàng*/
        @Expose
        @SerializedName("BankCode")
        private val bankCode: String? = null,

        /*Giá trị đơn hàng - tiền khách cần phải trả*/
        @Expose
        @SerializedName("OrderCash")
        private val orderCash: Double? = null,

        /*Số SĐT khách hàng*/
        @Expose
        @SerializedName("Phone")
        private val phone: String? = null,

        /*Số thẻ*/
        @Expose
        @SerializedName("CardNo")
        private val cardNo: String? = null,

        /*ID shop*/
        @Expose
        @SerializedName("ShopID")
        private val shopId: Long? = null,

        /*Thông tin token hóa thẻ*/
        @Expose
        @SerializedName("TokenizationInfo")
        val tokenInfo: TokenizationInfo? = null,

        /*Thông tin token hóa bổ sung*/
        @Expose
        @SerializedName("TokenizationInfoEx")
        val tokenizationInfoEx: Map<String, String>? = null)
    : BasePaymentRequest()

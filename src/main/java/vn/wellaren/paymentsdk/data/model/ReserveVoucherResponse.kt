/*
 * Holds what a voucher reservation returns: the verified vouchers and the order details, both read
 * by Gson and null when absent.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReserveVoucherResponse(
    @SerializedName("VouchersVerified") @Expose val verifyVoucherInfo: List<VerifyVoucherInfo>? = null,
    @SerializedName("OrderInfo") @Expose val orderInfo: CreatePreOrderResponse? = null
)

/*
 * Holds the voucher list that Gson reads from the "Vouchers" JSON field; it stays null when that
 * field is absent.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VouchersResponse(
        /*Danh sách Vouchers*/
        @Expose
        @SerializedName("Vouchers")
        val vouchers: List<VoucherInfo>? = null)

/*
 * Gson target for a payment status check: a VerifyStatus and a bank response string, each null by
 * default when its key is absent.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @Expose
    @SerializedName("Status")
    val status: VerifyStatus? = null,
    @Expose
    @SerializedName("BankResponseData")
    val bankResponseData: String? = null
)

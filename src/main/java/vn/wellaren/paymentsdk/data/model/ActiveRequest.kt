/*
 * Request model that Gson serializes with deviceId under the key UDID and tag under Tag, extending
 * BasePaymentRequest.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveRequest(
    @SerializedName("UDID")
    @Expose
    val deviceId: String? = null,

    @SerializedName("Tag")
    @Expose
    val tag: String? = null
) : BasePaymentRequest()

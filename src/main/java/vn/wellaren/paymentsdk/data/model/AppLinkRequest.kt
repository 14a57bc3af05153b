/*
 * Request body with an app code and an order number. The orderInfo property goes out under the
 * JSON key OrderNo.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AppLinkRequest(
    @Expose @SerializedName("AppCode")
    private val appCode: String? = null,
    @Expose @SerializedName("OrderNo")
    private val orderInfo: String? = null
) : BasePaymentRequest()

/*
 * Request sending a string map under the JSON key PaymentInfo, on top of whatever
 * BasePaymentRequest carries.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentStatusRequest(
    @Expose
    @SerializedName("PaymentInfo")
    private val enrollInfoEx: Map<String, String>? = null
) : BasePaymentRequest()

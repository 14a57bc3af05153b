package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks for the payment tokens saved on this device.
 */
class PaymentTokensRequest(
    @Expose @SerializedName("DeviceCode") private val deviceCode: String
) : BasePaymentRequest()

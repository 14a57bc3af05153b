/*
 * Request body with a numeric payment method, a checksum and order info, extending
 * BasePaymentRequest. Gson leaves null fields out of the JSON unless it is set to serialize nulls.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QrSettingRequest(
  @SerializedName(value = "PaymentMethod")
  @Expose
  private val paymentMethod: Int? = null,
  @SerializedName(value = "CheckSum")
  @Expose
  private val checksum: String? = null,
  @SerializedName(value = "OrderInfo")
  @Expose
  private val orderInfo: String? = null
) : BasePaymentRequest() {
  /**
   * Prints the checksum in full, along with the other fields.
   */
  override fun toString(): String {
    val paymentMethod = paymentMethod
    val checksum = checksum
    val orderInfo = orderInfo
    return "QrSettingRequest(paymentMethod=$paymentMethod" +
      ", checksum=$checksum" +
      ", orderInfo=$orderInfo" +
      ")"
  }
}

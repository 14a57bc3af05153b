/*
 * Request body with a transfer reference number, an amount and an order, extending
 * BasePaymentRequest. Its private fields are reachable only through serialization and the
 * data-class members.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QRTransferRequest(
  @SerializedName(value = "PayTransferRefNo")
  @Expose
  private val payTransferRefNo: String? = null,
  @SerializedName(value = "Amount")
  @Expose
  private val amount: Double? = null,
  @SerializedName(value = "OrderNo")
  @Expose
  private val orderInfo: String? = null
) : BasePaymentRequest() {
  override fun toString(): String {
    val payTransferRefNo = payTransferRefNo
    val amount = amount
    val orderInfo = orderInfo
    return "QRTransferRequest(payTransferRefNo=$payTransferRefNo" +
      ", amount=$amount" +
      ", orderInfo=$orderInfo" +
      ")"
  }
}

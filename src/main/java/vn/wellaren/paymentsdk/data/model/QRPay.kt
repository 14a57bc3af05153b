/*
 * Holds an order number and QR data, and absent JSON keys keep the empty-string defaults.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

internal class QRPay(
  @SerializedName(value = "OrderNo")
  @Expose
  val orderNo: String = "",

  @SerializedName(value = "Data")
  @Expose
  val data: String = ""
)

/*
 * Request body carrying optional string key-value registration data on top of BasePaymentRequest.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstallmentRegisterRequest(

  @SerializedName("BankInstallmentRegisterEx")
  @Expose
  val bankInstallmentRegisterEx: Map<String, String>? = null

) : BasePaymentRequest()

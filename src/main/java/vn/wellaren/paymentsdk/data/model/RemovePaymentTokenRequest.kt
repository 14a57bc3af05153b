/*
 * Request body for removing a stored payment token: Gson writes the three private fields under
 * PascalCase keys, alongside any fields it finds in BasePaymentRequest.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RemovePaymentTokenRequest(
  @SerializedName("AuthToken")
  @Expose
  private var authToken: String? = null,

  @SerializedName("PaymentTokenID")
  @Expose
  private val paymentTokenID: String? = null,

  @SerializedName("UserID")
  @Expose
  private val userID: String? = null,

  ) : BasePaymentRequest()

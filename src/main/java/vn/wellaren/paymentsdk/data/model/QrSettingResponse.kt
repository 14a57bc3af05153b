/*
 * Holds the QR settings reply: Gson maps its PascalCase JSON keys onto nullable fields, which stay
 * null when a key is absent, and Parcelize lets it travel in a Parcel.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrSettingResponse(
  @SerializedName("PaymentSystems")
  @Expose
  val paymentSystems: MutableList<PaymentSystemsInfo>? = null,

  @SerializedName("PartnerLogo")
  @Expose
  val partnerLogo: String? = null,

  @SerializedName("PartnerName")
  @Expose
  val partnerName: String? = null,
  ) : Parcelable

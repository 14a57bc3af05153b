/*
 * Carries the order info, checksum, promotion type and extra type for a promotion-settings
 * request, on top of BasePaymentRequest. All fields are private, so other code reaches them only
 * through Gson serialization, equals, hashCode and toString.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionSettingRequest(
  @SerializedName(value = "OrderInfo")
  @Expose
  private val orderInfo: String? = null,
  @SerializedName(value = "CheckSum")
  @Expose
  private val checkSum: String? = null,
  @SerializedName(value = "PromotionType")
  @Expose
  private val promotionType: PromotionType? = null,
  @SerializedName(value = "PromotionExtraType")
  @Expose
  private val promotionExtraType: PromotionExtraType? = null
) : BasePaymentRequest() {
  /**
   * The checksum appears in full in this string.
   */
  override fun toString(): String {
    val orderInfo = orderInfo
    val checkSum = checkSum
    val promotionType = promotionType
    val promotionExtraType = promotionExtraType
    return "PromotionSettingRequest(orderInfo=$orderInfo" +
      ", checkSum=$checkSum" +
      ", promotionType=$promotionType" +
      ", promotionExtraType=$promotionExtraType" +
      ")"
  }
}

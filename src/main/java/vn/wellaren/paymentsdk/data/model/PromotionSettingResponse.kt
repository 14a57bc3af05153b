/*
 * Pairs one parsed PromotionSetting with its promotion type, even though the key is the plural
 * Promotions. Either value stays null when its key is absent from the JSON.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionSettingResponse(
  @SerializedName(value = "Promotions")
  @Expose
  val promotions: PromotionSetting? = null,
  @SerializedName(value = "PromotionType")
  @Expose
  val promotionType: PromotionType? = null
) {
  override fun toString(): String {
    val promotions = promotions
    val promotionType = promotionType
    return "PromotionSettingResponse(promotions=$promotions" +
      ", promotionType=$promotionType" +
      ")"
  }
}

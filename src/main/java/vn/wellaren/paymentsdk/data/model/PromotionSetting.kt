/*
 * Holds one promotion parsed by Gson: a code, a config name and its rule details. Each value is
 * read from the capitalized key in its annotation and is null when that key is absent.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionSetting(
  @SerializedName(value = "PromotionCode")
  @Expose
  val promotionCode: String? = null,
  @SerializedName(value = "PromotionConfigName")
  @Expose
  val promotionConfigName: String? = null,
  @SerializedName(value = "RulesDetail")
  @Expose
  val rulesDetail: List<PromotionSettingDetail>? = null
) {
  /**
   * Nested rule details print through their own toString.
   */
  override fun toString(): String {
    val promotionCode = promotionCode
    val promotionConfigName = promotionConfigName
    val rulesDetail = rulesDetail
    return "PromotionSetting(promotionCode=$promotionCode" +
      ", promotionConfigName=$promotionConfigName" +
      ", rulesDetail=$rulesDetail" +
      ")"
  }
}

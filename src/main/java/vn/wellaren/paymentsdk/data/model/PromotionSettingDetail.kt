/*
 * Lists which shop payment methods, bank codes and installment bank codes a promotion rule covers,
 * read by Gson from the annotated keys. Any list stays null when its key is missing.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromotionSettingDetail(
  @SerializedName(value = "ShopPaymentMethods")
  @Expose
  val shopPaymentMethods: List<Int>? = null,
  @SerializedName(value = "BankCodes")
  @Expose
  val bankCodes: List<String>? = null,
  @SerializedName(value = "InstallmentBankCodes")
  @Expose
  val installmentBankCodes: List<String>? = null
) {
  /**
   * The lists print in their default bracketed form, and a missing list prints as null.
   */
  override fun toString(): String {
    val paymentMethods = shopPaymentMethods
    val bankCodes = bankCodes
    val installmentBankCodes = installmentBankCodes
    return "PromotionSettingDetail(shopPaymentMethods=$paymentMethods" +
      ", bankCodes=$bankCodes" +
      ", installmentBankCodes=$installmentBankCodes" +
      ")"
  }
}

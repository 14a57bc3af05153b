/*
 * Maps recurring action codes 0 and 1 to constants, both when Gson reads JSON and through
 * fromValue.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.SerializedName

enum class RecurringActionType(val value: Int) {
  @SerializedName("0") REGISTER(0),
  @SerializedName("1") CHANGE_CARD(1);

  companion object {
    /**
     * Unknown codes, such as 5, fall back to REGISTER rather than failing.
     */
    fun fromValue(value: Int): RecurringActionType {
      return when (value) {
        0 -> REGISTER
        1 -> CHANGE_CARD
        else -> REGISTER
      }
    }
  }
}

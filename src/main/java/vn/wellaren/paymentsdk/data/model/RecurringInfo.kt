/*
 * Carries a recurring-payment contract as Gson fields and Parcelable data, and derives an Int
 * schedule code from the enum recurringType.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecurringInfo(
  @SerializedName("ContractNo")
  @Expose
  val contractNo: String? = null,

  @SerializedName("Amount")
  @Expose
  val amount: Double? = null,

  @SerializedName("StartDate")
  @Expose
  val startDate: String? = null,

  @SerializedName("RecurringType")
  @Expose
  val recurringType: RecurringType? = null,

  @SerializedName("RecurringValue")
  @Expose
  val recurringValue: Int? = null,

  @SerializedName("ContractName")
  @Expose
  val contractName: String? = null,

  @SerializedName("ActionType")
  @Expose
  val actionType: Int? = null,

  @SerializedName("RecurringExInfo")
  @Expose
  val recurringExInfo: Map<String, String>? = null,
):Parcelable{
  /**
   * Computed on every read and not a constructor parameter, so Parcelize does not write it into
   * the Parcel; it is rebuilt from recurringType.
   */
  val type: Int
    get() {
      // INTERVAL_DAYS gives 0 and FIXED_DAY gives 1; a null recurringType gives -1.
      return when (this.recurringType) {
        RecurringType.INTERVAL_DAYS -> 0
        RecurringType.FIXED_DAY -> 1
        else -> -1
      }
    }
}

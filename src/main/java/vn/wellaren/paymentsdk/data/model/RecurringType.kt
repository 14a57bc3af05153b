/*
 * Lists the two recurring schedule kinds, which Gson reads from the JSON strings "0" and "1", and
 * which can travel in a Parcel.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class RecurringType(val value: Int): Parcelable {
  @SerializedName("0") INTERVAL_DAYS(0),
  @SerializedName("1") FIXED_DAY(1);
}

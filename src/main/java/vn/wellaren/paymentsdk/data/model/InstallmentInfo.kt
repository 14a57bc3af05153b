/*
 * Carries an installment offer from Gson JSON and passes it through a Parcel. The two string
 * fields are never null, and the period list is written as a count followed by its items. The
 * optional string map gets a presence flag, then its size and alternating keys and values. For
 * example, periods [3, 6] is written as 2, 3, 6.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstallmentInfo(
  @SerializedName("OTPID")
  @Expose
  val otpId: String = "",
  @SerializedName("Periods")
  @Expose
  val periods: List<Int> = emptyList(),
  @SerializedName("EncryptionData")
  @Expose
  val encryptedData: String = "",
  @SerializedName("InstallmentInfoEx")
  @Expose
  val installmentInfoEx: Map<String, String>? = emptyMap(),
  @SerializedName("RegisterToken")
  @Expose
  val registerToken: String? = ""
) : Parcelable {
  /**
   * The cast is unchecked because readString is typed nullable, so the pairs form a Map of
   * nullable strings; the non-null bangs rely on writeToParcel never writing null for those two
   * fields.
   */
  @Suppress("UNCHECKED_CAST")
  private constructor(input: Parcel) : this(
    input.readString()!!,
    List(input.readInt()) { input.readInt() },
    input.readString()!!,
    if (input.readInt() == 0) null else MutableList(input.readInt()) {
      Pair(input.readString(), input.readString())
    }.toMap() as Map<String, String>,
    input.readString()
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(output: Parcel, flags: Int) {
    output.writeString(otpId)
    output.writeInt(periods.size)
    for (period in periods) {
      output.writeInt(period)
    }
    output.writeString(encryptedData)

    // A null map writes only flag 0; an empty map writes 1 then size 0, so the two cases stay
    // distinct after reading.
    if (installmentInfoEx == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeInt(installmentInfoEx.size)
      for ((key, value) in installmentInfoEx) {
        output.writeString(key)
        output.writeString(value)
      }
    }

    output.writeString(registerToken)
  }

  companion object CREATOR : Parcelable.Creator<InstallmentInfo> {
    override fun createFromParcel(parcel: Parcel): InstallmentInfo {
      return InstallmentInfo(parcel)
    }

    override fun newArray(size: Int): Array<InstallmentInfo?> {
      return arrayOfNulls(size)
    }
  }
}

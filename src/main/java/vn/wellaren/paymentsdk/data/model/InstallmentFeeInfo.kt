/*
 * Holds one bank's installment fee terms, filled from JSON by Gson through the serialized names
 * and passed between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the same fields in the same order. Each nullable number goes out as a
 * presence flag (0 or 1), followed by its value only when the flag is 1. So the reader can tell
 * null from zero, and it must consume exactly what was written for every later field to line up.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InstallmentFeeInfo(

  @SerializedName("BankInstallmentPeriodAmount")
  @Expose
  val bankInstallmentPeriodAmount: Double? = null,

  @SerializedName("BankInstallmentPercentFee")
  @Expose
  private val bankInstallmentPercentFee: Double? = null,

  @SerializedName("BankInstallmentConstFee")
  @Expose
  private val bankInstallmentConstFee: Double? = null,

  @SerializedName("BankInstallmentMinFee")
  @Expose
  private val bankInstallmentMinFee: Double? = null,

  @SerializedName("BankInstallmentMaxFee")
  @Expose
  private val bankInstallmentMaxFee: Double? = null,

  @SerializedName("BankInstallmentFee")
  @Expose
  private val bankInstallmentFee: Double? = null,

  @SerializedName("InstallmentBankFeeFormular")
  @Expose
  private val installmentBankFeeFormula: String? = null,

  @SerializedName("InstallmentPeriod")
  @Expose
  val installmentPeriod: Int? = null

) : Parcelable {

  /**
   * Reads fields in declaration order, matching writeToParcel; a flag of 0 yields null without
   * reading a value, so a null fee takes 4 bytes and a present one 12.
   */
  private constructor(input: Parcel) : this(
    if (input.readInt() == 0) null else input.readDouble(),
    if (input.readInt() == 0) null else input.readDouble(),
    if (input.readInt() == 0) null else input.readDouble(),
    if (input.readInt() == 0) null else input.readDouble(),
    if (input.readInt() == 0) null else input.readDouble(),
    if (input.readInt() == 0) null else input.readDouble(),
    input.readString(),
    if (input.readInt() == 0) null else input.readInt()
  )

  /**
   * No file descriptors are written, so there are no special contents to report.
   */
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Any change to the order or the flag scheme here must be mirrored in the Parcel constructor, or
   * every field after the change reads shifted data.
   */
  override fun writeToParcel(output: Parcel, flags: Int) {
    if (bankInstallmentPeriodAmount == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeDouble(bankInstallmentPeriodAmount)
    }

    if (bankInstallmentPercentFee == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeDouble(bankInstallmentPercentFee)
    }

    if (bankInstallmentConstFee == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeDouble(bankInstallmentConstFee)
    }

    if (bankInstallmentMinFee == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeDouble(bankInstallmentMinFee)
    }

    if (bankInstallmentMaxFee == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeDouble(bankInstallmentMaxFee)
    }

    if (bankInstallmentFee == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeDouble(bankInstallmentFee)
    }

    // The formula string needs no flag because Parcel.writeString records null itself and
    // readString returns it as null.
    output.writeString(installmentBankFeeFormula)

    if (installmentPeriod == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      output.writeInt(installmentPeriod)
    }
  }

  /**
   * Android looks up this CREATOR field by name to rebuild instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<InstallmentFeeInfo> {
    override fun createFromParcel(parcel: Parcel): InstallmentFeeInfo {
      return InstallmentFeeInfo(parcel)
    }

    override fun newArray(size: Int): Array<InstallmentFeeInfo?> {
      return arrayOfNulls(size)
    }
  }
}

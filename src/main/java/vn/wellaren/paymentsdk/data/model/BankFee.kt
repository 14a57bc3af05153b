/*
 * BankFee holds one bank's fee and installment details, filled from JSON by Gson through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel writes
 * every constructor field in declaration order, and Creator.createFromParcel reads them back in
 * that same order. Nullable fields carry a 0 or 1 presence flag first. Maps are written as an
 * entry count followed by alternating key and value strings. feeInfo groups six of the fields into
 * a FeeInfo.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BankFee(
        @Expose @SerializedName("BankCode") val bankCode: String = "",
        @Expose @SerializedName("BankFee") val bankFee: Double = 0.0,
        @Expose @SerializedName("BankName") val bankName: String = "",
        @Expose @SerializedName("FeeTotal") val feeTotal: Double = 0.0,
        @Expose @SerializedName("FeeTotalFormular") val feeTotalFormula: String = "",
        @Expose @SerializedName("PartnerFeeFormular") val partnerFeeFormula: String = "",
        @Expose
        @SerializedName("InstallmentFeeInfo")
        val installmentFeeInfo: InstallmentFeeInfo? = null,
        @Expose
        @SerializedName("OnUsBankCode")
        val onUsBankCode: String = "",
        @Expose @SerializedName("FeeInfoEx") val feeInfoEx: Map<String, String>? = null,
        @Expose @SerializedName("IsRegister") val isRegister: Boolean = false,
        @Expose @SerializedName("BankInstallmentTNC") val bankInstallmentTNC: String = "",
        @Expose
        @SerializedName("BankInstallmentRegisterEx")
        val bankInstallmentRegisterEx: Map<String, String>? = null
) : Parcelable {
    /**
     * A new FeeInfo is built on every access, with no caching. bankCode, bankName,
     * feeTotalFormula, isRegister and the installment terms fields are not carried into it.
     */
    val feeInfo: FeeInfo
        get() =
                FeeInfo(
                        feeTotal,
                        bankFee,
                        partnerFeeFormula,
                        installmentFeeInfo,
                        onUsBankCode,
                        feeInfoEx
                )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format, so any field added or moved here must be changed at
     * the same position in createFromParcel, or every later read goes out of step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankCode)
        out.writeDouble(bankFee)
        out.writeString(bankName)
        out.writeDouble(feeTotal)
        out.writeString(feeTotalFormula)
        out.writeString(partnerFeeFormula)
        // The 0 or 1 flag lets the reader decide whether a nested object follows, since readInt()
        // == 0 yields null.
        if (installmentFeeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its fields inline into this parcel, so the reader hands off
            // to InstallmentFeeInfo.CREATOR at exactly this point.
            installmentFeeInfo.writeToParcel(out, flags)
        }
        out.writeString(onUsBankCode)
        if (feeInfoEx == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, the map {"a":"x","b":"y"} is written as 1, 2, "a", "x", "b", "y".
            out.writeInt(feeInfoEx.size)
            for ((key, value) in feeInfoEx) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (isRegister) 1 else 0)
        out.writeString(bankInstallmentTNC)
        if (bankInstallmentRegisterEx == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(bankInstallmentRegisterEx.size)
            for ((key, value) in bankInstallmentRegisterEx) {
                out.writeString(key)
                out.writeString(value)
            }
        }
    }

    class Creator : Parcelable.Creator<BankFee> {
        override fun createFromParcel(parcel: Parcel): BankFee {
            return BankFee(
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null
                    else InstallmentFeeInfo.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null
                    else {
                        val count = parcel.readInt()
                        // LinkedHashMap keeps entries in the order they were written, with count
                        // used only as the initial capacity.
                        LinkedHashMap<String, String>(count).apply {
                            for (i in 0 until count) {
                                put(parcel.readString()!!, parcel.readString()!!)
                            }
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null
                    else {
                        val count = parcel.readInt()
                        LinkedHashMap<String, String>(count).apply {
                            for (i in 0 until count) {
                                put(parcel.readString()!!, parcel.readString()!!)
                            }
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<BankFee?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankFee> = Creator()
    }
}

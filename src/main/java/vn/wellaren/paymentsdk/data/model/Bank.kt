/*
 * Holds one bank's payment options and its installment limits and settings, filled from JSON
 * through Gson field names and passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the fields in the same order and encoding, so any field
 * added or reordered has to change both. hashCode is written out by hand and covers every
 * constructor property.
 */
package vn.wellaren.paymentsdk.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Bank(
    @Expose @SerializedName("BankCode") val bankCode: String = "",
    @Expose @SerializedName("BankID") val bankId: Long? = null,
    @Expose @SerializedName("BankName") val bankName: String = "",
    @Expose @SerializedName("Cards") val cardSettings: List<CardSetting> = listOf(),
    @Expose @SerializedName("BankTCLink") val bankTCLink: String? = "",
    @Expose @SerializedName("LogoUrl") val logoUrl: String = "",
    @Expose @SerializedName("MinAmount") val minAmount: Double? = null,
    @Expose @SerializedName("MaxAmount") val maxAmount: Double? = null,
    @Expose @SerializedName("PeriodDetails") val periodDetails: List<Period>? = null,
    @Expose @SerializedName("InstallmentConfig") val installmentConfig: String? = null,
    @Expose @SerializedName("MinValidMonths") val minValidMonths: String? = null,
    @Expose @SerializedName("ValidationType") val validationType: InstallmentValidationType? = null,
    @Expose @SerializedName("IsSupportToken") val isSupportToken: Boolean = false,
    @Expose @SerializedName("Type") val type: FlowType = FlowType.EXTERNAL,
    val validMinAmountInstallment: Boolean = true,
    val validMaxAmountInstallment: Boolean = true,
    val isPromotion: Boolean = false

) : Parcelable {
    /**
     * The when must cover every FlowType constant, so adding one to the enum stops this from
     * compiling until it gets a branch.
     */
    val isInternal: Boolean get() = when (type) {
        FlowType.INTERNAL -> true
        FlowType.EXTERNAL -> false
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankCode)
        if (bankId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(bankId)
        }
        out.writeString(bankName)
        // The count goes first so the reader knows how many CardSetting records follow, for
        // example 2 then two records. Each record is written with no type header, so the reader
        // must use CardSetting's own creator.
        out.writeInt(cardSettings.size)
        for (setting in cardSettings) {
            setting.writeToParcel(out, flags)
        }
        // writeString accepts null itself, so nullable strings here and below need no flag.
        // bankCode, bankName and logoUrl are non-null, which the reader's !! relies on.
        out.writeString(bankTCLink)
        out.writeString(logoUrl)
        if (minAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(minAmount)
        }
        if (maxAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(maxAmount)
        }
        // The flag keeps null apart from an empty list: null writes just 0, and an empty list
        // writes 1 then a size of 0.
        if (periodDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(periodDetails.size)
            for (period in periodDetails) {
                period.writeToParcel(out, flags)
            }
        }
        out.writeString(installmentConfig)
        out.writeString(minValidMonths)
        if (validationType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            validationType.writeToParcel(out, flags)
        }
        // Booleans are written as 1 or 0 and read back as "not zero".
        out.writeInt(if (isSupportToken) 1 else 0)
        // The constant's name is stored, and the reader uses valueOf, which throws
        // IllegalArgumentException if the name is not a FlowType constant.
        out.writeString(type.name)
        out.writeInt(if (validMinAmountInstallment) 1 else 0)
        out.writeInt(if (validMaxAmountInstallment) 1 else 0)
        out.writeInt(if (isPromotion) 1 else 0)
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and Int overflow simply
        // wraps. A null field adds 0. All 17 properties take part, which matches the generated
        // equals.
        var result = bankCode.hashCode()
        result = 31 * result + (bankId?.hashCode() ?: 0)
        result = 31 * result + bankName.hashCode()
        result = 31 * result + cardSettings.hashCode()
        result = 31 * result + (bankTCLink?.hashCode() ?: 0)
        result = 31 * result + logoUrl.hashCode()
        result = 31 * result + (minAmount?.hashCode() ?: 0)
        result = 31 * result + (maxAmount?.hashCode() ?: 0)
        result = 31 * result + (periodDetails?.hashCode() ?: 0)
        result = 31 * result + (installmentConfig?.hashCode() ?: 0)
        result = 31 * result + (minValidMonths?.hashCode() ?: 0)
        result = 31 * result + (validationType?.hashCode() ?: 0)
        result = 31 * result + isSupportToken.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + validMinAmountInstallment.hashCode()
        result = 31 * result + validMaxAmountInstallment.hashCode()
        result = 31 * result + isPromotion.hashCode()
        return result
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that Android looks for
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<Bank> {
        override fun createFromParcel(parcel: Parcel): Bank {
            // Kotlin evaluates named arguments in the order they appear here, so this list has to
            // follow the write order exactly.
            return Bank(
                bankCode = parcel.readString()!!,
                bankId = if (parcel.readInt() == 0) null else parcel.readLong(),
                bankName = parcel.readString()!!,
                cardSettings = parcel.readInt().let { count ->
                    ArrayList<CardSetting>(count).apply {
                        // parcelableCreator finds CardSetting's creator through its reified type.
                        // Each call reads one record from the parcel's current position.
                        repeat(count) { add(parcelableCreator<CardSetting>().createFromParcel(parcel)) }
                    }
                },
                bankTCLink = parcel.readString(),
                logoUrl = parcel.readString()!!,
                minAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                maxAmount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                periodDetails = if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                    ArrayList<Period>(count).apply {
                        repeat(count) { add(parcelableCreator<Period>().createFromParcel(parcel)) }
                    }
                },
                installmentConfig = parcel.readString(),
                minValidMonths = parcel.readString(),
                validationType = if (parcel.readInt() != 0) InstallmentValidationType.CREATOR.createFromParcel(parcel) else null,
                isSupportToken = parcel.readInt() != 0,
                type = FlowType.valueOf(parcel.readString()!!),
                validMinAmountInstallment = parcel.readInt() != 0,
                validMaxAmountInstallment = parcel.readInt() != 0,
                isPromotion = parcel.readInt() != 0
            )
        }

        /**
         * Android fills the array itself, so it starts with all nulls.
         */
        override fun newArray(size: Int): Array<Bank?> {
            return arrayOfNulls(size)
        }
    }
}

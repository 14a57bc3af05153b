/*
 * Holds one payment system entry, filled by Gson from JSON using the serialized name on each
 * property, and lets it move between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel walk the same fixed field order, so a field added, removed or reordered
 * in one must change the same way in the other.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentSystemsInfo(
    @SerializedName("SystemType")
    @Expose
    val systemType: Int? = null,
    @SerializedName("SystemCode")
    @Expose
    val systemCode: String? = null,
    @SerializedName("PaymentSourceType")
    @Expose
    val paymentSourceType: Int? = null,
    @SerializedName("PaymentSourceTypeName")
    @Expose
    val paymentSourceTypeName: String? = null,
    @SerializedName("SystemID")
    @Expose
    val systemId: Int? = null,
    @SerializedName("EcoSystemId")
    @Expose
    val ecoSystemId: Int? = null,
    @SerializedName("QRStandardType")
    @Expose
    val qrStandardType: Int? = null,
    @SerializedName("ExInfo")
    @Expose
    val exInfo: String? = null,
    @SerializedName("IsDefault")
    @Expose
    val isDefault: Boolean? = null
) : Parcelable {
    /**
     * No file descriptors are written, so zero is reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int or Boolean gets a presence flag first: systemType = 5 writes 1 then 5,
     * while null writes only 0. Strings go straight through writeString, which records null on its
     * own, so they need no flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        systemType?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(systemCode)
        paymentSourceType?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(paymentSourceTypeName)
        systemId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        ecoSystemId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        qrStandardType?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeString(exInfo)
        // The Boolean is stored as an Int: true writes 1, 1; false writes 1, 0; null writes only
        // 0.
        isDefault?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentSystemsInfo> {
        /**
         * Reads in exactly the write order. The flag is read first, and the value only when the
         * flag is non-zero, so one field read out of order would shift every later read.
         */
        override fun createFromParcel(parcel: Parcel): PaymentSystemsInfo = with(parcel) {
            PaymentSystemsInfo(
                systemType = if (readInt() == 0) null else readInt(),
                systemCode = readString(),
                paymentSourceType = if (readInt() == 0) null else readInt(),
                paymentSourceTypeName = readString(),
                systemId = if (readInt() == 0) null else readInt(),
                ecoSystemId = if (readInt() == 0) null else readInt(),
                qrStandardType = if (readInt() == 0) null else readInt(),
                exInfo = readString(),
                isDefault = if (readInt() == 0) null else readInt() != 0
            )
        }

        /**
         * The platform uses this to allocate typed arrays, whose slots all start as null.
         */
        override fun newArray(size: Int): Array<PaymentSystemsInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one QR payment option, filled by Gson from the JSON keys named in the annotations, and
 * carries it across Android parcels. writeToParcel and Creator.createFromParcel share one fixed
 * field order, so a change to either must be mirrored in the other. Plain strings go straight
 * through writeString. The app list, the QR type and the ecosystem id are each preceded by an int
 * presence flag.
 */
package vn.wellaren.paymentsdk.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class SupportedQR (
    @field:Expose @SerializedName("OrderNo") val orderNo     : String? = null,
    @field:Expose @SerializedName("Image")   val image       : String? = null,
    @field:Expose @SerializedName("Link")    val link        : String? = null,
    @field:Expose @SerializedName("Data")    val data        : String? = null,
    @field:Expose @SerializedName("ProviderName")   val providerName : String? = null,
    @field:Expose @SerializedName("ProviderCode")   val providerCode : String? = null,
    @field:Expose @SerializedName("AppSupports")  val supportedApps  : List<SupportedApp>? = null,
    @field:Expose @SerializedName("QRType") val qrType : QrFormatType? = null,
    @field:Expose @SerializedName("QRValue") val qrValue : String? = null,
    @field:Expose @SerializedName("EcoSystemId") val ecoSystemId : Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. The app list is written as flag, count, then each
     * app's own record: two apps give 1, 2, app, app, while a null list gives a single 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderNo)
        out.writeString(image)
        out.writeString(link)
        out.writeString(data)
        out.writeString(providerName)
        out.writeString(providerCode)
        // Nullable values are preceded by a 0/1 presence flag
        if (supportedApps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(supportedApps.size)
            for (app in supportedApps) {
                app.writeToParcel(out, flags)
            }
        }
        if (qrType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its constant name rather than its ordinal, and on read valueOf
            // throws IllegalArgumentException if that name is not a QrFormatType constant.
            out.writeString(qrType.name)
        }
        out.writeString(qrValue)
        if (ecoSystemId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ecoSystemId)
        }
    }

    class Creator : Parcelable.Creator<SupportedQR> {
        override fun newArray(size: Int): Array<SupportedQR?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads in exactly the order writeToParcel writes, and each flag is consumed before the
         * value it guards.
         */
        override fun createFromParcel(parcel: Parcel): SupportedQR {
            return SupportedQR(
                orderNo = parcel.readString(),
                image = parcel.readString(),
                link = parcel.readString(),
                data = parcel.readString(),
                providerName = parcel.readString(),
                providerCode = parcel.readString(),
                supportedApps = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read from the parcel sets the list's initial capacity and drives
                    // the loop, so an empty list reads back as empty rather than null.
                    val size = parcel.readInt()
                    val list = ArrayList<SupportedApp>(size)
                    for (i in 0 until size) {
                        // Each element is decoded by SupportedApp's creator. That creator must
                        // consume exactly what SupportedApp.writeToParcel wrote, or every later
                        // field here is misread.
                        list.add(parcelableCreator<SupportedApp>().createFromParcel(parcel))
                    }
                    list
                },
                qrType = if (parcel.readInt() == 0) null else QrFormatType.valueOf(parcel.readString()!!),
                qrValue = parcel.readString(),
                ecoSystemId = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Android Parcelable
         * mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SupportedQR> = Creator()
    }
}

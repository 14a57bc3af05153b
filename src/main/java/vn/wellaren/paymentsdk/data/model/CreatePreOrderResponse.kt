/*
 * Holds the server's reply to a pre-order request, with each property bound to a JSON key through
 * Gson annotations, and lets that reply pass between Android components as a Parcelable.
 * writeToParcel flattens the fields in one fixed order. Creator.createFromParcel rebuilds the
 * object by reading the same sequence back. Optional nested objects and lists are prefixed with an
 * int flag so a null can round-trip. The two methods must therefore always be edited together.
 */
package vn.wellaren.paymentsdk.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class CreatePreOrderResponse(
    @Expose @SerializedName("CanRetry") val canRetry: Boolean = true,
    @Expose @SerializedName("CashAmount") val cashAmount: Double = 0.0,
    @Expose @SerializedName("ItemCode") val itemCode: String? = null,
    @Expose @SerializedName("OrderID") val orderId: String? = null,
    @Expose @SerializedName("PaymentCode") val paymentCode: String? = null,
    @Expose @SerializedName("PaymentExpired") val paymentExpired: Date? = null,
    @Expose @SerializedName("PaymentURL") val paymentUrl: String = "",
    @Expose @SerializedName("PreOrderDesc") val preOrderDesc: String? = null,
    @Expose @SerializedName("PreOrderIDChecksum") val preOrderIDChecksum: String? = null,
    @Expose @SerializedName("PreOrderID") val preOrderId: String? = null,
    @Expose @SerializedName("PayTransferRefNo") val payTransferRefNo: String? = null,
    @Expose @SerializedName("QRInfo") val supportedQRs: List<SupportedQR>? = null,
    @Expose @SerializedName("AppSupports") val supportedApps: List<SupportedApp>? = null,
    @Expose @SerializedName("TokenType") val tokenType: TokenType? = null,
    @Expose @SerializedName("InfoEx") val infoEx: PreOrderInfoEx? = null

): Parcelable {

    /**
     * Any reordering, added field or removed field here must be mirrored in createFromParcel, or
     * every value after the change will be read into the wrong slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also { out ->
            out.writeInt(if (canRetry) 1 else 0)
            out.writeDouble(cashAmount)
            out.writeString(itemCode)
            out.writeString(orderId)
            out.writeString(paymentCode)
            // The Date goes through Java serialization, which also accepts null, so a missing
            // expiry reads back as null through the nullable cast.
            out.writeSerializable(paymentExpired)
            out.writeString(paymentUrl)
            out.writeString(preOrderDesc)
            out.writeString(preOrderIDChecksum)
            out.writeString(preOrderId)
            out.writeString(payTransferRefNo)

            // A null list writes just 0. Otherwise it writes 1, the count, then each element's own
            // fields, so two QR entries give 1, 2, QR one, QR two. An empty list gives 1, 0 and
            // returns as an empty list, not null.
            supportedQRs.let {
                if (it == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { qr -> qr.writeToParcel(out, flags) }
                }
            }

            supportedApps.let {
                if (it == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    out.writeInt(it.size)
                    it.forEach { app -> app.writeToParcel(out, flags) }
                }
            }

            // Single nested objects get only the presence flag, with no size.
            tokenType.let {
                if (it == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }

            infoEx.let {
                if (it == null) out.writeInt(0)
                else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator: Parcelable.Creator<CreatePreOrderResponse> {
        /**
         * Arguments are positional in constructor order. paymentUrl is non-nullable and was
         * written from a non-null String, so its read is asserted with !!.
         */
        override fun createFromParcel(source: Parcel): CreatePreOrderResponse = CreatePreOrderResponse(
            source.readInt() != 0,
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readSerializable() as Date?,
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            // Each nullable list is written as a presence flag, then its size and items
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                // The list is presized to the count that was written before its items.
                val list = ArrayList<SupportedQR>(size)
                repeat(size) { list.add(SupportedQR.CREATOR.createFromParcel(source)) }
                list
            },
            if (source.readInt() == 0) null else {
                val size = source.readInt()
                val list = ArrayList<SupportedApp>(size)
                // parcelableCreator looks up the CREATOR of SupportedApp instead of naming it
                // directly.
                repeat(size) { list.add(parcelableCreator<SupportedApp>().createFromParcel(source)) }
                list
            },
            if (source.readInt() == 0) null else TokenType.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else parcelableCreator<PreOrderInfoEx>().createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<CreatePreOrderResponse>(size)
    }

    companion object {
        /**
         * Android locates CREATOR as a static field by reflection, and JvmField exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePreOrderResponse> = Creator()
    }
}

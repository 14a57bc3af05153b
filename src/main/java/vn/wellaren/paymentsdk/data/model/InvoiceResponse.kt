/*
 * Carries the invoice update link, its expiry text and the issue type, which Gson reads from JSON.
 * The three values are parceled as strings in field order. The type is stored by its constant name
 * and rebuilt with InvoiceIssueType.valueOf.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Invoice response.
 *
 * @param updateUrl update url
 * @param updateExpired update expiry
 * @param type [InvoiceIssueType]
 */
data class InvoiceResponse(
    @SerializedName("UpdateUrl")
    @Expose
    val updateUrl: String = "",
    @SerializedName("UpdateExpired")
    @Expose
    val updateExpired: String = "",
    @SerializedName("Type")
    @Expose
    val type: InvoiceIssueType,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceResponse> {
        override fun createFromParcel(parcel: Parcel): InvoiceResponse {
            // Reads fields in exactly the order writeToParcel writes them: url, expiry, then type
            // name. valueOf throws if the name matches no InvoiceIssueType constant.
            return InvoiceResponse(
                updateUrl = parcel.readString()!!,
                updateExpired = parcel.readString()!!,
                type = InvoiceIssueType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<InvoiceResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(updateUrl)
        parcel.writeString(updateExpired)
        // The enum's name is stored rather than its position, so reading back does not depend on
        // the order of the constants.
        parcel.writeString(type.name)
    }
}

/*
 * Holds a numeric response code, an optional ResponseData payload and an optional message, and
 * copies them through a Parcel. The writer emits the code, then a presence int followed by the
 * payload's own fields inline, then the message, and Creator reads them back in that same order.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose

@Keep
data class ResponseObject(
    @Expose val code: Int = -1,
    @Expose val data: ResponseData? = null,
    @Expose val message: String? = null
) : Parcelable {
    override fun toString(): String = "ResponseObject{code=$code, data=$data, message='$message'}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(code)
        // Presence flag followed by the inline data
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flag)
        }
        out.writeString(message)
    }

    class Creator : Parcelable.Creator<ResponseObject> {
        override fun createFromParcel(parcel: Parcel): ResponseObject {
            // Reads must mirror writeToParcel exactly; a 0 flag yields null data and consumes
            // nothing further for it.
            return ResponseObject(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else ResponseData.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResponseObject?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseObject> = Creator()
    }
}

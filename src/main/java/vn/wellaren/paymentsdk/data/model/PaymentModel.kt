package vn.wellaren.paymentsdk.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentModel(

    @SerializedName("Methods")
    @Expose
    val supportMethods: List<SupportMethod>? = null,

    @SerializedName("IsSupportTokenization")
    @Expose
    val isSupportTokenization: Boolean? = null,

    @SerializedName("OffCopyright")
    @Expose
    val shouldDisableCopyright: Boolean? = null

) : Parcelable {

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val selfCopy = this

        val methods = selfCopy.supportMethods
        if (methods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many entries to read
            // back. An empty list writes 1 then 0 and no elements.
            parcel.writeInt(methods.size)
            for (method in methods) {
                method.writeToParcel(parcel, flags)
            }
        }
        val tokenization = selfCopy.isSupportTokenization
        if (tokenization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Each Boolean is stored as the int 1 or 0. The reader treats any non-zero int as
            // true.
            parcel.writeInt(if (tokenization) 1 else 0)
        }
        val disableCopyright = selfCopy.shouldDisableCopyright
        if (disableCopyright == null) {
            parcel.writeInt(0)
            // Returning early only works because this is the last field. A new field must be
            // written before this point.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(if (disableCopyright) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentModel> {
        override fun createFromParcel(parcel: Parcel): PaymentModel {
            val supportMethods: ArrayList<SupportMethod>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SupportMethod>(size)
                var index = 0
                while (index != size) {
                    // Each element must consume exactly the bytes its own writeToParcel wrote, or
                    // every later field is read out of place.
                    list.add(parcelableCreator<SupportMethod>().createFromParcel(parcel))
                    index++
                }
                list
            }
            // The ints 1 then 0 give false, while a single 0 gives null and consumes no value int.
            val isSupportTokenization = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val shouldDisableCopyright = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return PaymentModel(
                supportMethods,
                isSupportTokenization,
                shouldDisableCopyright
            )
        }

        override fun newArray(size: Int): Array<PaymentModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Lists the two token kinds, mapping the JSON values "1" and "2" to constants through Gson and
 * parcelling each constant by its name.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class TokenType(val value: Int, private val stringResId: Int) : Parcelable {

    @SerializedName("1")
    DOMESTIC_CARD(1, 1),

    @SerializedName("2")
    CREDIT_CARD(2, 2);

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing the name rather than the ordinal keeps parcels readable if constants are reordered,
     * and valueOf throws on an unknown name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<TokenType> {
        override fun createFromParcel(parcel: Parcel): TokenType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenType> = Creator()
    }
}

/*
 * Holds a customer's email and phone, masked copies of both for display, and flags for whether
 * each is shown. Builder gathers raw values through immutable copies, and build() works out the
 * masks once. Only email and phone carry Gson names. The Parcelable code writes and reads all six
 * fields in one fixed order.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CustomerContact(
    @SerializedName("Email")
    @Expose
    val email: String = "",
    @SerializedName("Phone")
    @Expose
    val phone: String = "",
    val maskedEmail: String = "",
    val maskedPhone: String = "",
    val shouldShowEmail: Boolean = false,
    val shouldShowPhone: Boolean = false
) : Parcelable {

    /**
     * Field order here must match createFromParcel below: both list the same six values in the
     * same sequence, and booleans are written as 1 or 0 ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(maskedEmail)
        parcel.writeString(maskedPhone)
        parcel.writeInt(if (shouldShowEmail) 1 else 0)
        parcel.writeInt(if (shouldShowPhone) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Keep
    data class Builder(
        private val email: String = "",
        private val showEmail: Boolean = false,
        private val phone: String = "",
        private val showPhone: Boolean = false
    ) {
        /**
         * Each setter returns a new Builder through copy, so its result must be chained or kept; a
         * setter called on its own changes nothing.
         */
        fun email(email: String) = copy(email = email)

        fun showEmail(show: Boolean) = copy(showEmail = show)

        fun phone(phone: String) = copy(phone = phone)

        fun showPhone(show: Boolean) = copy(showPhone = show)

        fun build(): CustomerContact {
            var maskedEmail = ""
            if (!TextUtils.isEmpty(email)) {
                try {
                    val emailSplit = email.trim { it <= ' ' }.split(Regex("@")).toTypedArray()
                    maskedEmail = if (emailSplit[0].length > 3) emailSplit[0].substring(
                        0,
                        3
                    ) + "***@" + emailSplit[1] else emailSplit[0].first() + "***@" + emailSplit[1]
                } catch (e: Exception) {
                    // A malformed email leaves the masked value empty
                }
            }
            var maskedPhone = phone
            // Phones of five or more characters become six asterisks plus the last four, so
            // "0912345678" gives "******5678"; shorter values stay unmasked.
            if (!TextUtils.isEmpty(maskedPhone) && maskedPhone.length >= 5) {
                val last4Digits = maskedPhone.substring(maskedPhone.length - 4, maskedPhone.length)
                maskedPhone = "******$last4Digits"
            }
            return CustomerContact(email, phone, maskedEmail, maskedPhone, showEmail, showPhone)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerContact> = object : Parcelable.Creator<CustomerContact> {
            // Reads in writeToParcel's order; readString()!! throws if a null string comes back.
            override fun createFromParcel(parcel: Parcel): CustomerContact {
                return CustomerContact(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CustomerContact?> {
                return arrayOfNulls(size)
            }
        }
    }
}

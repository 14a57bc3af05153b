/*
 * Lists authentication types, each with a numeric code, and parcels a constant by its name.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable

enum class AuthenticationType(val code: Int) : Parcelable {
    THREE_DOMAINS(9028),
    POST_FORM(9033),
    WEB_OTP(9027),
    POST_FORM_BY_ACCESS_TOKEN(9036),
    /**
     * Shares code 9036 with POST_FORM_BY_ACCESS_TOKEN, so the code alone cannot tell the two
     * apart. Parceling by name keeps them distinct.
     */
    POST_FORM_BY_ACCESS_TOKEN_DIALOG(9036),
    COLLECT_DATA(9035),
    AUTHENTICATOR_BANK_NEED_STATUS(9044);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<AuthenticationType> {
        override fun createFromParcel(parcel: Parcel): AuthenticationType {
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthenticationType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a saved payment token's bank code, bank number, token id and logo URL. Equality, hashing
 * and parcelling all cover these four non-null strings in declaration order.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable

data class TokenWrapper(
    val bankCode: String = "",
    val bankNumber: String = "",
    val paymentTokenId: String = "",
    val logoUrl: String = ""
) : Parcelable {

    /**
     * Uses the same 31-multiplier combination over the same fields as equals, so equal wrappers
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = bankCode.hashCode()
        result = 31 * result + bankNumber.hashCode()
        result = 31 * result + paymentTokenId.hashCode()
        result = 31 * result + logoUrl.hashCode()
        return result
    }

    /**
     * Gives "None" when paymentTokenId is empty. Otherwise bankCode "ABC" and bankNumber "1234"
     * give "ABC - 1234", and the token id and logo never appear.
     */
    override fun toString(): String {
        return if (paymentTokenId.isEmpty()) {
            "None"
        } else
            "$bankCode - $bankNumber"

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenWrapper) return false

        if (bankCode != other.bankCode) return false
        if (bankNumber != other.bankNumber) return false
        if (paymentTokenId != other.paymentTokenId) return false
        if (logoUrl != other.logoUrl) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bankCode)
        out.writeString(bankNumber)
        out.writeString(paymentTokenId)
        out.writeString(logoUrl)
    }

    class Creator : Parcelable.Creator<TokenWrapper> {
        override fun createFromParcel(parcel: Parcel): TokenWrapper {
            // Arguments are read in written order. The non-null assertions hold for parcels from
            // writeToParcel, but a parcel carrying a null string throws here.
            return TokenWrapper(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenWrapper?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenWrapper> = Creator()
    }
}

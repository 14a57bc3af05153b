/*
 * Carries token data (auth tokens, payment token ID, user, merchant, token type and an extra
 * string map) that Gson maps by the JSON keys in @SerializedName and that Android passes between
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order: five strings, then a flagged token type, then a flagged map. Each nullable
 * nested value is preceded by an int flag, 0 for null and 1 for present, which tells the reader
 * whether more data follows.
 */
package vn.wellaren.paymentsdk.data.model

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import android.os.Parcel
import android.os.Parcelable

data class TokenizationInfo(
    @Expose @SerializedName("AuthToken")
    val authToken: String? = null,
    @Expose @SerializedName("AuthTokenTemp")
    val authTokenTemp: String? = null,
    @Expose @SerializedName("PaymentTokenID")
    val paymentTokenId: String? = null,
    @Expose @SerializedName("UserID")
    val userId: String? = null,
    @Expose @SerializedName("MerchantID")
    val merchantId: String? = null,
    @Expose @SerializedName("Type")
    val tokenType: TokenType? = null,
    @Expose @SerializedName("TokenizationInfoEx")
    val tokenizationInfoEx: Map<String, String>? = null,
) : Parcelable {
    companion object {
        fun create(
            authToken: String? = null,
            authTokenTemp: String? = null,
            paymentTokenId: String? = null,
            userId: String? = null,
            merchantId: String? = null,
            tokenType: TokenType? = null,
            tokenizationInfoEx: Map<String, String>? = null,
        ): TokenizationInfo {
            return TokenizationInfo(
                authToken,
                authTokenTemp,
                paymentTokenId,
                userId,
                merchantId,
                tokenType,
                tokenizationInfoEx
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TokenizationInfo> = Creator()
    }

    class Creator : Parcelable.Creator<TokenizationInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) =
            TokenizationInfo(
                authToken = parcel.readString(),
                authTokenTemp = parcel.readString(),
                paymentTokenId = parcel.readString(),
                userId = parcel.readString(),
                merchantId = parcel.readString(),
                tokenType = parcel.readInt().takeIf { it != 0 }?.let {
                    TokenType.CREATOR.createFromParcel(parcel)
                },
                tokenizationInfoEx = parcel.takeIf { it.readInt() != 0 }?.let { p ->
                    (0 until p.readInt()).associate {
                        p.readString() to p.readString()
                    } as Map<String, String>
                },
            )

        override fun newArray(size: Int) = arrayOfNulls<TokenizationInfo>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authToken)
        out.writeString(authTokenTemp)
        out.writeString(paymentTokenId)
        out.writeString(userId)
        out.writeString(merchantId)
        if (tokenType == null) out.writeInt(0) else {
            out.writeInt(1)
            tokenType.writeToParcel(out, flags)
        }
        if (tokenizationInfoEx == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(tokenizationInfoEx.size)
            tokenizationInfoEx.forEach { (k, v) ->
                out.writeString(k)
                out.writeString(v)
            }
        }
    }
}

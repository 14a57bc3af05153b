/*
 * Holds one payment card's details as a value that Gson can serialize under the given JSON keys
 * and that Android can pass between components as a Parcelable. Callers fill a Builder through
 * chained setters, then build() encrypts the card number and CVV with the SDK's encryption service
 * and derives a masked number and an 8-character prefix from the plain number. The Parcel
 * constructor and writeToParcel must handle the fields in the same order, because a Parcel is read
 * back strictly in the order it was written.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import utils.CardNumberUtils
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.paymentsdk.WellarenPaymentSDK

data class CardInfo(
    @Expose @SerializedName("AuthMethod")
    val authMethod: String = "",

    @Expose @SerializedName("BankCode")
    val bankCode: String = "",

    @Expose @SerializedName("CardHolderName")
    val cardHolderName: String = "",

    @Expose @SerializedName("CardNumber")
    val cardNumber: String = "",

    @Expose @SerializedName("CardType")
    val cardType: Int = -2147483648,

    @Expose @SerializedName("Cvv")
    val cvv: String = "",

    @Expose @SerializedName("ExpirationDate")
    val expirationDate: String = "",

    @Expose @SerializedName("IssuanceDate")
    val issuanceDate: String = "",

    @Expose @SerializedName("IsSaveCard")
    val requireSaveCard: Boolean = false,

    @Expose @SerializedName("CardCode")
    val cardCode: String = "",

    @Expose @SerializedName("BankID")
    val bankId: Long = 0,

    @Expose @SerializedName("OnUsBankCode")
    val onUsBankCode: String? = "",
    val period: Int = 0,
    val maskedCardNumber: String = "",
    val cardPrefix: String = ""
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The !! on non-null string
     * fields throws if a null was written there. onUsBankCode is read without !! because it is
     * nullable. A stored int other than 0 becomes true for requireSaveCard.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Any field added to or reordered in the class must be changed here and in the Parcel
     * constructor together, or later fields are read into the wrong slots.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authMethod)
        parcel.writeString(bankCode)
        parcel.writeString(cardHolderName)
        parcel.writeString(cardNumber)
        parcel.writeInt(cardType)
        parcel.writeString(cvv)
        parcel.writeString(expirationDate)
        parcel.writeString(issuanceDate)
        // The boolean is stored as 1 or 0 so the constructor can read it back with readInt() != 0.
        parcel.writeInt(if (requireSaveCard) 1 else 0)
        parcel.writeString(cardCode)
        parcel.writeLong(bankId)
        parcel.writeString(onUsBankCode)
        parcel.writeInt(period)
        parcel.writeString(maskedCardNumber)
        parcel.writeString(cardPrefix)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each setter returns a new copy, so callers must keep the returned Builder, since the old
     * instance is not changed. The Builder does not set onUsBankCode, so built cards keep its
     * default of "".
     */
    @Keep
    data class Builder(
        private val authMethod: String = "",
        private val bankCode: String = "",
        private val cardHolderName: String = "",
        private val cardNumber: String = "",
        private val cardType: Int = -2147483648,
        private val cvv: String = "",
        private val expirationDate: String = "",
        private val issuanceDate: String = "",
        private val requireSaveCard: Boolean = false,
        private val cardCode: String = "",
        private val bankId: Long = 0,
        private val period: Int = 0
    ) {
        /**
         * Resolved on the first build() of each Builder instance. The !! throws if the core
         * component has no encryption service by then.
         */
        private val encryptionService: EncryptionService by lazy {
            WellarenPaymentSDK.coreComponent.encryptionService!!
        }

        fun authMethod(authMethod: String) = copy(authMethod = authMethod)
        fun bankCode(bankCode: String) = copy(bankCode = bankCode)
        fun bankId(bankId: Long) = copy(bankId = bankId)
        fun cardCode(cardCode: String) = copy(cardCode = cardCode)
        fun cardHolderName(cardHolderName: String) = copy(cardHolderName = cardHolderName)
        fun cardNumber(cardNumber: String) = copy(cardNumber = cardNumber)
        fun cardType(cardType: Int) = copy(cardType = cardType)
        fun cvv(cvv: String) = copy(cvv = cvv)
        fun expirationDate(expirationDate: String) = copy(expirationDate = expirationDate)
        fun issuanceDate(issuanceDate: String) = copy(issuanceDate = issuanceDate)
        fun period(period: Int) = copy(period = period)
        fun requireSaveCard(requireSaveCard: Boolean) = copy(requireSaveCard = requireSaveCard)

        /**
         * The card number is always encrypted, even when empty, while an empty CVV stays ""
         * without encryption. The masked number and the prefix come from the plain number held by
         * the Builder, not from the encrypted value.
         */
        fun build() = CardInfo(
            authMethod = authMethod,
            bankCode = bankCode,
            cardHolderName = cardHolderName,
            cardNumber = encryptionService.encrypt(cardNumber),
            cardType = cardType,
            cvv = if (cvv.isNotEmpty()) encryptionService.encrypt(cvv) else "",
            expirationDate = expirationDate,
            issuanceDate = issuanceDate,
            requireSaveCard = requireSaveCard,
            cardCode = cardCode,
            bankId = bankId,
            period = period,
            maskedCardNumber = CardNumberUtils.maskCardNumber(cardNumber),
            cardPrefix = if (!TextUtils.isEmpty(cardNumber) && cardNumber.length >= 8) {
                // For example, "4111111111111111" gives the prefix "41111111". A number shorter
                // than 8 characters, such as "4111", is kept whole, and an empty one stays "".
                cardNumber.substring(0, 8)
            } else cardNumber
        )
    }

    /**
     * The companion is named CREATOR so it can act as the Parcelable.Creator that Android uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CardInfo> {
        override fun createFromParcel(parcel: Parcel): CardInfo {
            return CardInfo(parcel)
        }

        /**
         * Returns an all-null array of the requested size, which Parcel fills when it unparcels
         * arrays of CardInfo.
         */
        override fun newArray(size: Int): Array<CardInfo?> {
            return arrayOfNulls(size)
        }
    }
}

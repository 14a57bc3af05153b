/*
 * Describes a saved payment token, with its bank code, holder, account number, token type, CVV
 * requirement and extra tokenization data. Gson fills it from JSON, and it moves between Android
 * components as a Parcelable. bank and isInternal have no Gson annotations, so whether Gson fills
 * them depends on how Gson is configured. cardType and maskedCardNumber are worked out from the
 * stored fields on each access. The write and read methods share one field order that they must
 * keep in step.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import util.mask

data class PaymentToken(
    @SerializedName("BankCode")
    @Expose
    val bankCode: String? = null,
    @SerializedName("BankHolder")
    @Expose
    val bankHolder: String? = null,
    @SerializedName("BankNumber")
    @Expose
    val bankNumber: String? = null,
    @SerializedName("PaymentTokenID")
    @Expose
    val paymentTokenId: String? = null,
    @SerializedName("RequireCVV")
    @Expose
    val requireCvv: Boolean = false,
    @SerializedName("Status")
    @Expose
    val status: Int? = null,
    @SerializedName("Type")
    @Expose
    val tokenType: TokenType? = null,
    @SerializedName("LogoUrl")
    @Expose
    val logoUrl: String = "",
    @SerializedName("TokenizationInfoEx")
    @Expose
    val tokenizationInfoEx: Map<String, String>? = null,
    val bank: Bank? = null,
    val isInternal: Boolean = false,
) : Parcelable {

    /**
     * DOMESTIC_CARD gives 0 and CREDIT_CARD gives 1. Any other type, including null, gives -1.
     */
    val cardType: Int
        get() = when (tokenType) {
            TokenType.DOMESTIC_CARD -> 0
            TokenType.CREDIT_CARD -> 1
            else -> -1
        }

    /**
     * A null bankNumber becomes an empty string before mask is applied.
     */
    val maskedCardNumber: String
        get() = bankNumber.orEmpty().mask()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bankCode)
        writeString(bankHolder)
        writeString(bankNumber)
        writeString(paymentTokenId)
        // requireCvv cannot be null, so it is written as 1 or 0 with no presence flag.
        writeInt(if (requireCvv) 1 else 0)
        status?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // Nested Parcelables write their flag and then their own fields through their own
        // writeToParcel, and the reader hands the parcel to their CREATOR in the same position.
        tokenType?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
        writeString(logoUrl)
        // The map is written as a flag, the entry count, and then each key followed by its value.
        // A two-entry map writes 1, 2, k1, v1, k2, v2.
        tokenizationInfoEx?.let {
            writeInt(1)
            writeInt(it.size)
            it.entries.forEach { entry ->
                writeString(entry.key)
                writeString(entry.value)
            }
        } ?: writeInt(0)
        bank?.let {
            writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: writeInt(0)
        // isInternal is written last, as 1 or 0, and read last to match.
        writeInt(if (isInternal) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PaymentToken> {
        /**
         * Mirrors the write order field for field. logoUrl is asserted non-null because it is
         * non-null when written, so it always comes back as a string.
         */
        override fun createFromParcel(parcel: Parcel): PaymentToken = with(parcel) {
            PaymentToken(
                bankCode = readString(),
                bankHolder = readString(),
                bankNumber = readString(),
                paymentTokenId = readString(),
                requireCvv = readInt() != 0,
                status = if (readInt() == 0) null else readInt(),
                tokenType = if (readInt() == 0) null else TokenType.CREATOR.createFromParcel(this),
                logoUrl = readString()!!,
                tokenizationInfoEx = if (readInt() == 0) null else mutableMapOf<String, String>().apply {
                    // The entry count read here sets how many key and value pairs follow. Each
                    // pass reads one key and then one value, and a null read becomes an empty
                    // string.
                    repeat(readInt()) {
                        put(
                            readString().orEmpty(),
                            readString().orEmpty()
                        )
                    }
                },
                bank = if (readInt() == 0) null else Bank.CREATOR.createFromParcel(this),
                isInternal = readInt() != 0,
            )
        }

        /**
         * Allocates a typed array for the platform, and its slots all start as null.
         */
        override fun newArray(size: Int): Array<PaymentToken?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a payment result and passes it between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order: six strings, two doubles,
 * two serializables, the method int, the token list as a count followed by each wrapper, and then
 * receivedAmount. The create helper builds an instance from the same fields but leaves
 * receivedAmount at 0.0. @Keep stops code shrinking from removing or renaming the class.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import java.util.Date

@Keep
data class ResponseData(
    @Expose
    val authToken: String? = null,

    @Expose
    val checksum: String? = null,

    @Expose
    val customerEmail: String? = null,

    @Expose
    val orderId: String? = null,

    @Expose
    val orderXML: String? = null,

    @Expose
    val paymentCode: String? = null,

    @Expose
    val paymentFee: Double = 0.0,

    @Expose
    val totalAmount: Double = 0.0,

    @Expose
    val paymentExpired: Date? = null,

    @Expose
    val bank: Pair<String, String>? = null,

    /**
     * @see PaymentMethod.value
     */
    @Expose
    val paymentMethod: Int = 0,

    @Expose
    val tokenWrappers: MutableList<TokenWrapper> = mutableListOf(),

    /** What a bank transfer received; the transfer result screen fills it in. */
    @Expose
    val receivedAmount: Double = 0.0
) : Parcelable {

    /**
     * Leaves out tokenWrappers and receivedAmount and shows only the first value of bank.
     * authToken, checksum and the other strings are printed as they are.
     */
    override fun toString(): String {
        return "ResponseData{" +
            "authToken='" + authToken + '\''.toString() +
            ", checksum='" + checksum + '\''.toString() +
            ", customerEmail='" + customerEmail + '\''.toString() +
            ", orderId='" + orderId + '\''.toString() +
            ", orderXML='" + orderXML + '\''.toString() +
            ", paymentCode='" + paymentCode + '\''.toString() +
            ", paymentFee=" + paymentFee +
            ", totalAmount=" + totalAmount +
            ", paymentExpired=" + paymentExpired +
            ", bank=" + bank?.let { it.first } +
            ", paymentMethod=" + paymentMethod +
            "}"
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authToken)
        out.writeString(checksum)
        out.writeString(customerEmail)
        out.writeString(orderId)
        out.writeString(orderXML)
        out.writeString(paymentCode)
        out.writeDouble(paymentFee)
        out.writeDouble(totalAmount)
        // Date and Pair go through Java serialization, and a null value written here reads back as
        // null.
        out.writeSerializable(paymentExpired)
        out.writeSerializable(bank)

        out.writeInt(paymentMethod)
        // The length is written first so the reader knows how many wrappers follow. For example,
        // if 2 is written, two wrapper bodies follow it, and createFromParcel loops exactly twice.
        out.writeInt(tokenWrappers.size)
        tokenWrappers.forEach { it.writeToParcel(out, flags) }
        // receivedAmount is written last to match the final constructor argument in
        // createFromParcel.
        out.writeDouble(receivedAmount)
    }

    /**
     * Reads the arguments by position in the order writeToParcel writes them, so a new field must
     * be added at the same place in both methods.
     */
    class Creator : Parcelable.Creator<ResponseData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ResponseData = ResponseData(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readSerializable() as Date?,
            parcel.readSerializable() as Pair<String, String>?,
            parcel.readInt(),
            parcel.readInt().let { n ->
                ArrayList<TokenWrapper>(n).also { list ->
                    var i = 0
                    // Reads n wrappers in sequence. When n is 0, no wrapper is read and the list
                    // stays empty.
                    while (i != n) {
                        list.add(TokenWrapper.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
            }, parcel.readDouble())

        override fun newArray(size: Int) = arrayOfNulls<ResponseData>(size)
    }

    companion object {
        /**
         * Accepts every field except receivedAmount, which stays 0.0. paymentMethod defaults to
         * PaymentMethod.Unknown().value instead of the literal 0 used by the constructor.
         */
        fun create(
            authToken: String? = null,
            checksum: String? = null,
            customerEmail: String? = null,
            orderId: String? = null,
            orderXML: String? = null,
            paymentCode: String? = null,
            paymentFee: Double = 0.0,
            totalAmount: Double = 0.0,
            paymentExpired: Date? = null,
            bank: Pair<String, String>? = null,
            paymentMethod: Int = PaymentMethod.Unknown().value,
            tokenWrappers: MutableList<TokenWrapper> = mutableListOf()
        ) = ResponseData(
            authToken, checksum, customerEmail, orderId, orderXML, paymentCode,
            paymentFee, totalAmount, paymentExpired, bank, paymentMethod, tokenWrappers
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseData> = Creator()
    }
}

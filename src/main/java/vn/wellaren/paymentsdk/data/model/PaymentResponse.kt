/*
 * Holds a payment result that Gson fills from JSON, and lets it pass between Android components as
 * a Parcelable. Gson maps each annotated field from its server key name. paymentMessage is
 * transient, so Gson leaves it out, but it still travels through the parcel. writeToParcel lays
 * the fields out in a fixed order and CREATOR.createFromParcel reads them back in that same order,
 * so adding, removing or reordering a field means changing both methods together. Each nullable
 * nested object or map is preceded by a 0/1 presence flag, so the reader knows whether a body
 * follows.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import vn.wellaren.model.WellarenResponse

class PaymentResponse(
    @Expose
    @SerializedName("AuthUrL")
    val authUrl: String? = "",
    @Expose
    @SerializedName("BankDepositCode")
    val bankDepositCode: String? = null,
    @Expose
    @SerializedName("CanRetry")
    val canRetry: Boolean = false,
    @Expose
    @SerializedName("CashAmount")
    val cashAmount: Double = 0.0,
    @Expose
    @SerializedName("Description")
    val description: String? = null,
    @Expose
    @SerializedName("GroupType")
    val groupType: Int = 0,
    @Expose
    @SerializedName("MoneyLimit")
    val moneyLimit: Int = 0,
    @Expose
    @SerializedName("NumberOfTransactionLimit")
    val numberOfTransactionLimit: Int = 0,
    @Expose
    @SerializedName("OnePayPaymentType")
    val onePayPaymentType: Int = 0,
    @Expose
    @SerializedName("PaymentFee")
    val paymentFee: Double = 0.0,
    @Expose
    @SerializedName("SecureInfo")
    val secureInfo: SecureInfo? = null,
    @Expose
    @SerializedName("TimeLimit")
    val timeLimit: Int = 0,
    @Expose
    @SerializedName("TokenizationInfo")
    val tokenizationInfo: TokenizationInfo? = null,
    @Expose
    @SerializedName("TotalAmount")
    val totalAmount: Double = 0.0,
    @Expose
    @SerializedName("OrderId")
    val orderId: String? = null,
    @Expose
    @SerializedName("OrderXML")
    val orderXML: String? = null,
    @Expose
    @SerializedName("CustomerEmail")
    val customerEmail: String? = null,
    @Expose
    @SerializedName("InstallmentInfo")
    val installmentInfo: InstallmentInfo? = null,
    @Expose
    @SerializedName("EnrollInfoEx")
    val enrollInfoEx: Map<String, String>? = null,
    @Expose
    @SerializedName("RequiredInfos")
    val requireInfos: Map<Int, String>? = null,
    @Transient
    var paymentMessage: String? = null
) : WellarenResponse<Any>(), Parcelable {
    // Android looks up this companion by the name CREATOR to rebuild instances from a parcel that
    // writeToParcel produced.
    companion object CREATOR : Parcelable.Creator<PaymentResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PaymentResponse {
            // Parcel reads are positional and must match writeToParcel one for one: a skipped or
            // extra read shifts every value after it.
            val authUrl = parcel.readString()
            val bankDepositCode = parcel.readString()
            // canRetry travels as an int, 1 for true and 0 for false. Any nonzero value reads back
            // as true.
            val canRetry = parcel.readInt() != 0
            val cashAmount = parcel.readDouble()
            val description = parcel.readString()
            val groupType = parcel.readInt()
            val moneyLimit = parcel.readInt()
            val numberOfTransactionLimit = parcel.readInt()
            val onePayPaymentType = parcel.readInt()
            val paymentFee = parcel.readDouble()
            // A 0 flag means the writer had null and wrote no body. A 1 means SecureInfo's own
            // fields follow, and its CREATOR reads them.
            val secureInfo = if (parcel.readInt() != 0) {
                SecureInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val timeLimit = parcel.readInt()
            val tokenizationInfo = if (parcel.readInt() != 0) {
                TokenizationInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val totalAmount = parcel.readDouble()
            val orderId = parcel.readString()
            val orderXML = parcel.readString()
            val customerEmail = parcel.readString()
            val installmentInfo = if (parcel.readInt() != 0) {
                InstallmentInfo.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            // The map layout is a flag, then an entry count, then key and value pairs. For
            // example, {"a" to "b"} is written as 1, 1, "a", "b". LinkedHashMap keeps the entries
            // in the order they were written.
            val enrollInfoEx = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<String?, String?>(size)
                // Runs exactly size times, reading one key and one value per pass.
                repeat((0 until size).count()) {
                    map[parcel.readString()] = parcel.readString()
                }
                // Entries are read as nullable strings. This cast is unchecked, which the Suppress
                // annotation on createFromParcel covers.
                map as Map<String, String>
            } else {
                null
            }
            val requireInfos = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val map = LinkedHashMap<Int, String?>(size)
                repeat((0 until size).count()) {
                    // Keys here are ints, unlike enrollInfoEx, because the writer stores them with
                    // writeInt.
                    map[parcel.readInt()] = parcel.readString()
                }
                map as Map<Int, String>
            } else {
                null
            }
            // Read last because writeToParcel writes it last.
            val paymentMessage = parcel.readString()

            return PaymentResponse(
                authUrl = authUrl,
                bankDepositCode = bankDepositCode,
                canRetry = canRetry,
                cashAmount = cashAmount,
                description = description,
                groupType = groupType,
                moneyLimit = moneyLimit,
                numberOfTransactionLimit = numberOfTransactionLimit,
                onePayPaymentType = onePayPaymentType,
                paymentFee = paymentFee,
                secureInfo = secureInfo,
                timeLimit = timeLimit,
                tokenizationInfo = tokenizationInfo,
                totalAmount = totalAmount,
                orderId = orderId,
                orderXML = orderXML,
                customerEmail = customerEmail,
                installmentInfo = installmentInfo,
                enrollInfoEx = enrollInfoEx,
                requireInfos = requireInfos,
                paymentMessage = paymentMessage
            )
        }

        /**
         * Returns an array of the requested length with every slot null.
         */
        override fun newArray(size: Int): Array<PaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

    // Zero means the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The field order here is the wire format that createFromParcel depends on. Nested parcelables
    // receive the same flags.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(authUrl)
        out.writeString(bankDepositCode)
        out.writeInt(if (canRetry) 1 else 0)
        out.writeDouble(cashAmount)
        out.writeString(description)
        out.writeInt(groupType)
        out.writeInt(moneyLimit)
        out.writeInt(numberOfTransactionLimit)
        out.writeInt(onePayPaymentType)
        out.writeDouble(paymentFee)
        // The presence flag goes before the body, so a null field costs one int and the reader
        // knows to skip the body.
        if (secureInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secureInfo.writeToParcel(out, flags)
        }
        out.writeInt(timeLimit)
        if (tokenizationInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tokenizationInfo.writeToParcel(out, flags)
        }
        out.writeDouble(totalAmount)
        out.writeString(orderId)
        out.writeString(orderXML)
        out.writeString(customerEmail)
        if (installmentInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            installmentInfo.writeToParcel(out, flags)
        }
        if (enrollInfoEx == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the pairs so the reader knows how many pairs to read back.
            out.writeInt(enrollInfoEx.size)
            for ((key, value) in enrollInfoEx) {
                out.writeString(key)
                out.writeString(value)
            }
        }
        if (requireInfos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(requireInfos.size)
            for ((key, value) in requireInfos) {
                out.writeInt(key)
                out.writeString(value)
            }
        }
        // Written even though Gson skips this field, so the message survives being passed between
        // components.
        out.writeString(paymentMessage)
    }
}

/*
 * Bundles a chosen payment method with its optional bank, token wrapper or app wrapper so the
 * selection can cross a Parcel boundary. The method goes through writeParcelable, which records
 * its class. Each optional part is written as a presence int followed by its own fields inline.
 * Creator reads everything in that same order and passes this class's loader to readParcelable.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectPaymentMethodResponse(
    val paymentMethod: PaymentMethod,
    val bank: Bank? = null,
    val tokenWrapper: TokenWrapper? = null,
    val appWrapper: AppWrapper? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeParcelable(paymentMethod, flag)
        // Optional members: presence flag followed by the inline data
        if (bank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            bank.writeToParcel(out, flag)
        }
        if (tokenWrapper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tokenWrapper.writeToParcel(out, flag)
        }
        if (appWrapper == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            appWrapper.writeToParcel(out, flag)
        }
    }

    class Creator : Parcelable.Creator<SelectPaymentMethodResponse> {
        override fun createFromParcel(parcel: Parcel): SelectPaymentMethodResponse {
            // The non-null assertion matches the non-null paymentMethod property. For each
            // optional part, any non-zero flag means that part's fields follow.
            return SelectPaymentMethodResponse(
                parcel.readParcelable<PaymentMethod>(SelectPaymentMethodResponse::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else Bank.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else TokenWrapper.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) AppWrapper.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SelectPaymentMethodResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPaymentMethodResponse> = Creator()
    }
}

/*
 * Holds a method, a pre-order response and a payment URL. It writes the method as a Parcelable,
 * then the response's own data, then the URL as a string.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PaymentUrlResult(
        val method: PaymentMethod,
        val response: CreatePreOrderResponse,
        val paymentUrl: String
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, dest: Int) {
        out.writeParcelable(method, dest)
        response.writeToParcel(out, dest)
        // The URL comes last, so a reader reaches it only after consuming the whole response.
        out.writeString(paymentUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentUrlResult> =
            IndexedParcelCreator(11) as Parcelable.Creator<PaymentUrlResult>
    }
}

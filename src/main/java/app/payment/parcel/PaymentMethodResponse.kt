/*
 * Pairs a pre-order response with a payment method and writes the method as a Parcelable, followed
 * by the response's own data. PaymentMethodReceipt uses the same layout, but its creator is built
 * with 8 where this one uses 5.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PaymentMethodResponse(
    val response: CreatePreOrderResponse,
    val method: PaymentMethod
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, dest: Int) {
        // The method goes before the response, and a reader must keep this order.
        out.writeParcelable(method, dest)
        response.writeToParcel(out, dest)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodResponse> =
            IndexedParcelCreator(5) as Parcelable.Creator<PaymentMethodResponse>
    }
}

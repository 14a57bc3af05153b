/*
 * Holds an order, a payment method and an optional pre-order response. It writes the order and
 * method as Parcelables, then a flag, and then the response's data only when there is a response.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class OrderPayment(
    val order: Order,
    val method: PaymentMethod,
    val response: CreatePreOrderResponse?
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, idx: Int) {
        out.writeParcelable(order, idx)
        out.writeParcelable(method, idx)
        // A null response writes only 0, and a present one writes 1 followed by its data, so a
        // reader must check the flag before reading further.
        response?.let { response ->
            out.writeInt(1)
            response.writeToParcel(out, idx)
        } ?: kotlin.run {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPayment> =
            IndexedParcelCreator(9) as Parcelable.Creator<OrderPayment>
    }
}

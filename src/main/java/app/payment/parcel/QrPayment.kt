/*
 * Holds an optional order, a pre-order response, a payment method and QR settings. It writes the
 * method and the order as Parcelables, then the response and the QR settings through their own
 * writeToParcel, and a reader must follow that order.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.QrSettingResponse

class QrPayment(
    val order: Order?,
    val response: CreatePreOrderResponse,
    val method: PaymentMethod,
    val qrSettingResponse: QrSettingResponse
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, idx: Int) {
        out.writeParcelable(method, idx)
        // The order may be null; writeParcelable accepts null, so unlike OrderPayment's response
        // it needs no 1/0 flag.
        out.writeParcelable(order, idx)
        response.writeToParcel(out, idx)
        // The QR settings come last, after the response's data.
        qrSettingResponse.writeToParcel(out, idx)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<QrPayment> =
            IndexedParcelCreator(10) as Parcelable.Creator<QrPayment>
    }

}

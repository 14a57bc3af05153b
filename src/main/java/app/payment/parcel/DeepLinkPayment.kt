/*
 * Carries a deep link, an app code, a pre-order response and a payment method. It writes them to a
 * Parcel as the two strings, then the response's own data, then the method as a Parcelable, and a
 * reader must take them in that same order.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class DeepLinkPayment(
    val response: CreatePreOrderResponse,
    val paymentMethod: PaymentMethod,
    val deepLink: String,
    val appCode: String
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, dest: Int) {
        // Unlike the other classes in this package, this layout begins with strings rather than an
        // object.
        out.run {
            writeString(deepLink)
            writeString(appCode)
        }
        response.writeToParcel(out, dest)
        out.writeParcelable(paymentMethod, dest)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DeepLinkPayment> =
            IndexedParcelCreator(6) as Parcelable.Creator<DeepLinkPayment>
    }
}

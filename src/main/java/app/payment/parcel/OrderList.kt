/*
 * Wraps an optional order and a list of payment methods, and writes them as the order, then a
 * count, then each method as a Parcelable.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.model.Order

class OrderList(
    val order: Order?,
    val items: List<vn.wellaren.paymentsdk.data.model.PaymentMethod>) : NavigationOption() {

    override fun writeToParcel(out: Parcel, dest: Int) {
        // writeParcelable accepts null, so a missing order needs no separate flag.
        out.writeParcelable(order, dest)

        // The count tells a reader how many entries follow: an empty list writes only 0, and two
        // methods write 2 and then two Parcelables.
        out.writeInt(items.size)
        items.forEach {
            out.writeParcelable(it, dest)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OrderList> =
            IndexedParcelCreator(2) as Parcelable.Creator<OrderList>
    }

}

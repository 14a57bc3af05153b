/*
 * Wraps a single pre-order response, and its parcel holds nothing but that response's own data,
 * with no flag, count or class name added.
 */
package app.payment.parcel

import android.os.Parcel
import android.os.Parcelable

import creator.IndexedParcelCreator

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse

class PreOrderResponse(
    val response: CreatePreOrderResponse
) : NavigationOption() {

    override fun writeToParcel(out: Parcel, dest: Int) {
        // dest is the flags value, passed on unchanged.
        response.writeToParcel(out, dest)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PreOrderResponse> =
            IndexedParcelCreator(7) as Parcelable.Creator<PreOrderResponse>
    }
}

/*
 * Wraps the pre-order response and the chosen payment method for the payment input step as a
 * Parcelable. The pre-order is written first without a class name and the method after it with
 * one, and createFromParcel reads them in that same order.
 */
package flow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

data class PaymentInputInfo(
    val preOrderResponse: CreatePreOrderResponse,
    val method: PaymentMethod
) : Parcelable {
    override fun toString(): String {
        return "InputPaymentInfo(preOrderResponse=" + preOrderResponse + ", method=" + method + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        preOrderResponse.writeToParcel(out, flags)
        out.writeParcelable(method, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInputInfo> = object : Parcelable.Creator<PaymentInputInfo> {
            // The !! throws if a null method was read; writeToParcel never writes one, because
            // method is non-null.
            override fun createFromParcel(parcel: Parcel) = PaymentInputInfo(
                parcelableCreator<CreatePreOrderResponse>().createFromParcel(parcel),
                parcel.readParcelable(PaymentMethod::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentInputInfo>(size)
        }
    }
}

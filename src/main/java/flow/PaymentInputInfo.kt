package flow

import android.os.Parcel
import android.os.Parcelable
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

data class PaymentInputInfo(
    val preOrderResponse: CreatePreOrderResponse,
    val method: PaymentMethod
) : Parcelable {
    override fun toString(): String {
        return "InputPaymentInfo(preOrderResponse=" + preOrderResponse + ", method=" + method + ")"
    }

    /**
     * preOrderResponse is flattened inline, then method goes through writeParcelable. CREATOR must
     * read them back in this order.
     */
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
        val CREATOR: Parcelable.Creator<PaymentInputInfo> =
            androidx.databinding.f_2(22) as Parcelable.Creator<PaymentInputInfo>
    }
}

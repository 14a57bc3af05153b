/*
 * Carries a payment outcome as a Parcelable: a group code, a total amount, optional order info, an
 * optional pre-order and a response object. resultCode and amount are read-only views that return
 * groupType and totalAmount unchanged. The parcel holds an int, a double, two 1/0 presence flags
 * each followed by its object when it is 1, and the response last; createFromParcel reads them in
 * that order.
 */
package flow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.ResponseObject

data class PaymentResult(
    val groupType: Int,
    val totalAmount: Double,
    val orderInfo: GetOrderInfoResponse?,
    val preOrderResponse: CreatePreOrderResponse?,
    val response: ResponseObject
) : Parcelable {
    /** -1 failure, 0 success, 1 unknown: the code the host gets back. */
    val resultCode: Int
        get() = groupType

    /**
     * Returns totalAmount as it is, with no rounding or currency handling.
     */
    val amount: Double
        get() = totalAmount

    override fun toString(): String {
        return "Result(groupType=" + groupType + ", totalAmount=" + totalAmount + ", orderInfo=" + orderInfo +
            ", preOrderResponse=" + preOrderResponse + ", response=" + response + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(groupType)
        out.writeDouble(totalAmount)
        // As a worked layout, a null orderInfo with a present preOrderResponse gives: int
        // groupType, double totalAmount, 0, 1, the preOrderResponse bytes, then the response
        // bytes.
        if (orderInfo != null) {
            out.writeInt(1)
            orderInfo.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        if (preOrderResponse != null) {
            out.writeInt(1)
            preOrderResponse.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        response.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResult> = object : Parcelable.Creator<PaymentResult> {
            // The two readInt checks must come in the same order as the two flags written above,
            // because the first flag belongs to orderInfo and the second to preOrderResponse.
            override fun createFromParcel(parcel: Parcel) = PaymentResult(
                parcel.readInt(),
                parcel.readDouble(),
                if (parcel.readInt() == 1) parcelableCreator<GetOrderInfoResponse>().createFromParcel(parcel) else null,
                if (parcel.readInt() == 1) parcelableCreator<CreatePreOrderResponse>().createFromParcel(parcel) else null,
                parcelableCreator<ResponseObject>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<PaymentResult>(size)
        }
    }
}

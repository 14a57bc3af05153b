/*
 * Packs an optional order, the pre-order response, the payment method and optional QR settings
 * into one Parcelable for the QR payment path. The write order is order, preOrderResponse, a 1/0
 * flag with qrSettingResponse, then method, and createFromParcel lists its named arguments in that
 * order so they are evaluated in it.
 */
package flow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.QrSettingResponse

data class QrPaymentInfo(
    val order: Order?,
    val preOrderResponse: CreatePreOrderResponse,
    val method: PaymentMethod,
    val qrSettingResponse: QrSettingResponse?
) : Parcelable {
    /**
     * Hashes the fields in the order order, preOrderResponse, qrSettingResponse, method, and each
     * null optional field adds 0.
     */
    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = result * 31 + preOrderResponse.hashCode()
        result = result * 31 + (qrSettingResponse?.hashCode() ?: 0)
        result = result * 31 + method.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrPaymentInfo(order=" + order + ", preOrderResponse=" + preOrderResponse +
            ", qrSettingResponse=" + qrSettingResponse + ", method=" + method + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the class name, or a null marker when order is null, so
        // readParcelable can return null for it without a separate presence flag.
        out.writeParcelable(order, flags)
        preOrderResponse.writeToParcel(out, flags)
        if (qrSettingResponse != null) {
            out.writeInt(1)
            qrSettingResponse.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        out.writeParcelable(method, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<QrPaymentInfo> = object : Parcelable.Creator<QrPaymentInfo> {
            // Unlike method, order is read without !!, so a null order comes back as null instead
            // of throwing.
            override fun createFromParcel(parcel: Parcel) = QrPaymentInfo(
                order = parcel.readParcelable(Order::class.java.classLoader),
                preOrderResponse = parcelableCreator<CreatePreOrderResponse>().createFromParcel(parcel),
                qrSettingResponse = if (parcel.readInt() == 1) parcelableCreator<QrSettingResponse>().createFromParcel(parcel) else null,
                method = parcel.readParcelable(PaymentMethod::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<QrPaymentInfo>(size)
        }
    }
}

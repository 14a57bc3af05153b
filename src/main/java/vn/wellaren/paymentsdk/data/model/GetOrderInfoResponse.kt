/*
 * Carries an order's status, id, cash total and received amount back from the order-info call.
 * Gson can read it, and Android components can pass it to each other as a Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order with the
 * same presence flags, or reads fall out of step.
 */
package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetOrderInfoResponse(
    @Expose
    @SerializedName("Status")
    val orderStatus: OrderStatus? = null,

    @Expose
    @SerializedName("OrderID")
    val orderId: String? = null,

    @Expose
    @SerializedName("OrderCash")
    val orderCash: Double? = null,

    @Expose
    @SerializedName("ReceivedAmount")
    val receivedAmount: Double? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable number or status gets an int flag first: 0 for null with nothing after it, or
     * 1 followed by the value. For example, a null status, id "A1", cash 12.5 and no received
     * amount are written as 0, "A1", 1, 12.5, 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (orderStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(orderStatus.name)
        }
        // writeString stores null itself, so orderId needs no flag.
        out.writeString(orderId)
        if (orderCash == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(orderCash)
        }
        if(receivedAmount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(receivedAmount)
        }
    }

    class Creator : Parcelable.Creator<GetOrderInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetOrderInfoResponse {
            val statusInt = parcel.readInt()
            // The status is stored by enum name, so valueOf throws if the name is not an
            // OrderStatus constant.
            val status = if(statusInt == 0) null else OrderStatus.valueOf(parcel.readString()!!)
            val id = parcel.readString()
            val orderCashInt = parcel.readInt()
            val orderCash = if(orderCashInt == 0) null else parcel.readDouble()
            val receivedAmountInt = parcel.readInt()
            val receivedAmount = if(receivedAmountInt == 0) null else parcel.readDouble()
            return GetOrderInfoResponse(status, id, orderCash, receivedAmount)
        }

        override fun newArray(size: Int): Array<GetOrderInfoResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOrderInfoResponse> = Creator()
    }
}

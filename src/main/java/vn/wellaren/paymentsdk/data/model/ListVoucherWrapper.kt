package vn.wellaren.paymentsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import flow.FinishPaymentInfo

/**
 * Wraps a list of vouchers with the finish info and the selected voucher.
 * @param vouchers a list of vouchers.
 * @param finish finish payment info.
 * @param selectedVoucher the selected voucher.
 */
data class ListVoucherWrapper(
    val vouchers: List<VoucherInfo>,
    val finish: FinishPaymentInfo,
    val selectedVoucher: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListVoucherWrapper> {
        override fun createFromParcel(parcel: Parcel): ListVoucherWrapper {
            val vouchers = mutableListOf<VoucherInfo>()
            // This reads exactly the written count. An empty list writes 0, and reading goes
            // straight on to finish.
            repeat(parcel.readInt()) {
                vouchers.add(VoucherInfo.CREATOR.createFromParcel(parcel))
            }

            return ListVoucherWrapper(
                vouchers = vouchers,
                finish = FinishPaymentInfo.CREATOR.createFromParcel(parcel),
                selectedVoucher = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ListVoucherWrapper?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The count comes first so the reader knows how many VoucherInfo records come before finish.
     * For example, 2 vouchers give 2, voucher, voucher, finish, selectedVoucher.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(vouchers.size)
        vouchers.forEach {
            it.writeToParcel(parcel, flags)
        }

        finish.writeToParcel(parcel, flags)
        parcel.writeString(selectedVoucher)
    }
}

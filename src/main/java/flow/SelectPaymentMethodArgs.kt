/*
 * Wraps a NavigationOption as the single Parcelable argument of the select-method step. It is
 * written with writeParcelable, class name included, and read back with the NavigationOption class
 * loader.
 */
package flow

import android.os.Parcel
import android.os.Parcelable
import app.payment.parcel.NavigationOption

data class SelectPaymentMethodArgs(
    val navigationOption: NavigationOption
) : Parcelable {
    override fun toString(): String {
        return "SelectPaymentMethod(navigationOption=" + navigationOption + ")"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(navigationOption, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SelectPaymentMethodArgs> = object : Parcelable.Creator<SelectPaymentMethodArgs> {
            // The !! throws if the parcel held null; writeToParcel never writes one, because
            // navigationOption is non-null.
            override fun createFromParcel(parcel: Parcel) = SelectPaymentMethodArgs(
                parcel.readParcelable(NavigationOption::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectPaymentMethodArgs>(size)
        }
    }
}

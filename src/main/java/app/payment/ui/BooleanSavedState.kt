package app.payment.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class BooleanSavedState : View.BaseSavedState {
    val checked: Boolean

    // 1. Constructor cho base behavior (object khi recreate từ parcel)
    constructor(source: Parcel) : super(source) {
        // Reads the one flag byte after the superclass fields. Any non-zero byte counts as
        // checked.
        checked = source.readByte() != 0.toByte()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written after the superclass state, in the same order the Parcel constructor reads it
        // back.
        out.writeByte((if (checked) 1 else 0).toByte())
    }

    // 2. Constructor cho instance state (gọi lúc save), luôn lưu checked = true
    constructor(superState: Parcelable?) : super(superState) {
        this.checked = true
    }

    // 3. CREATOR Android dùng để đọc saved state
    companion object {
        /**
         * Exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BooleanSavedState> {
            override fun createFromParcel(source: Parcel): BooleanSavedState {
                return BooleanSavedState(source)
            }

            override fun newArray(size: Int): Array<BooleanSavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

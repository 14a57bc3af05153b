package select

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import selectmethod.ui.SelectPaymentMethodDialog

/**
 * State changes of the payment method sheet (kind 0): a hidden sheet closes the dialog, a sheet
 * that settles expanded or collapsed sizes its content again.
 */
internal class SheetStateCallback(val dialog: SelectPaymentMethodDialog, val kind: Int) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> dialog.dismiss()
            BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED -> dialog.scheduleLayoutUpdate()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}

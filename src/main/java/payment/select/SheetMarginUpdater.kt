/*
 * Runnable for a SelectPaymentMethodDialog. Kind 0 reads the bottom bar's current height into the
 * sheet's bottom margin, so it must run after layout, or the height is zero; any other kind calls
 * updateSheetLayout.
 */
package payment.select

import androidx.coordinatorlayout.widget.CoordinatorLayout
import selectmethod.ui.SelectPaymentMethodDialog
import app.binding.MainScreenBinding

internal class SheetMarginUpdater(private val host: SelectPaymentMethodDialog, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val layoutParams = host.binding.bottomsheetBehavior.layoutParams as CoordinatorLayout.LayoutParams
                layoutParams.bottomMargin = host.binding.bottomBar.root.height
                host.binding.bottomsheetBehavior.layoutParams = layoutParams
            }

            else -> host.updateSheetLayout()
        }
    }
}

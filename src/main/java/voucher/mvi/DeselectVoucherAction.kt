package voucher.mvi

import mvi.ActionMarker
import voucher2.VoucherAction

/**
 * The chosen voucher is given up: the sheet tells its parent and closes. Only reported to the view.
 */
object DeselectVoucherAction : VoucherAction(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}

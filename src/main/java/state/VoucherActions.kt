package state

import vn.wellaren.paymentsdk.data.model.VoucherInfo
import vn.wellaren.paymentsdk.data.model.VouchersResponse
import voucher2.BackToListAction
import voucher2.VoucherAction
import voucher2.VouchersAction

/**
 * Voucher screen events that change nothing: Idle when the event does not apply to the screen's
 * state, Unchanged when the chosen voucher is already the selected one.
 */
sealed class VoucherSimpleAction : VoucherAction() {
    object Idle : VoucherSimpleAction()
    object Unchanged : VoucherSimpleAction()
}

/** A fee request that needed no new fee. */
object FeeUpdatedActionNone : VoucherAction()

/** The server's vouchers loaded beside the ones the user typed in. */
fun VoucherListLoadedAction(inputVouchers: List<VoucherInfo>, response: VouchersResponse): VoucherAction =
    VouchersAction(response.vouchers.orEmpty(), inputVouchers)

/** The voucher list could not be loaded. */
data class VoucherListErrorAction(val throwable: Throwable) : VoucherAction()

/** Back from a voucher's detail to the list. */
val VoucherNavigateBackToListScreen: VoucherAction = BackToListAction

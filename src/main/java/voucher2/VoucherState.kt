package voucher2

import flow.FinishPaymentInfo
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse

/**
 * The voucher screen, on its list or on one voucher's detail.
 */
abstract class VoucherState {
    abstract val installmentBank: Bank?
    abstract val finish: FinishPaymentInfo?
    abstract val selectedVoucherVerified: VerifyVoucherResponse?

    companion object {
        /** The sheet opens on an empty list. */
        @JvmField
        val initial: VoucherState = ListState()
    }
}

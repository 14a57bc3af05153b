/*
 * Carries a voucher verification response, stored on either screen state.
 */
package voucher2

import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse

data class VoucherVerifiedAction(val response: VerifyVoucherResponse): VoucherAction()

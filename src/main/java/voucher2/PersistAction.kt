/*
 * Stores finish info, bank and selected voucher code, but only while in ListState.
 */
package voucher2

import flow.FinishPaymentInfo
import vn.wellaren.paymentsdk.data.model.Bank

data class PersistAction(val finish: FinishPaymentInfo, val installmentBank: Bank?, val selectedVoucher: String): VoucherAction()

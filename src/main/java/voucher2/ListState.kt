/*
 * State of the voucher list screen. By default it has no bank, no finish info, an empty voucher
 * list, no verification and no selection. Each instance gets its own fresh banner map, exposed
 * here as read-only.
 */
package voucher2

import flow.FinishPaymentInfo
import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse
import vn.wellaren.paymentsdk.data.model.VoucherInfo

data class ListState(override val installmentBank: Bank? = null,
                     override val finish: FinishPaymentInfo? = null,
                     val vouchers: List<VoucherInfo>? = emptyList(),
                     val banners: Map<String, Bitmap?> = mutableMapOf(),
                     override val selectedVoucherVerified: VerifyVoucherResponse? = null,
                     val selectedVoucher: String? = null): VoucherState()

/*
 * State of the voucher detail screen: the list data carried over from ListState plus the voucher
 * being viewed in detailVoucher. Banners is mutable because the reducer writes bitmaps into it in
 * place.
 */
package voucher2

import flow.FinishPaymentInfo
import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse
import vn.wellaren.paymentsdk.data.model.VoucherInfo

data class DetailState(override val installmentBank: Bank?,
                       override val finish: FinishPaymentInfo?,
                       val vouchers: List<VoucherInfo>?,
                       val banners: MutableMap<String, Bitmap?>,
                       override val selectedVoucherVerified: VerifyVoucherResponse?,
                       val selectedVoucher: String?,
                       val detailVoucher: VoucherInfo?): VoucherState()

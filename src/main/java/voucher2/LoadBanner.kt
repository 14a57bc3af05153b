/*
 * Delivers a voucher's banner bitmap, which may be null, for DetailState.
 */
package voucher2

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.VoucherInfo

data class LoadBanner(val voucherInfo: VoucherInfo, val bitmap: Bitmap?): VoucherAction()

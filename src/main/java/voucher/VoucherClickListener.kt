/*
 * When enabled, a tap on the voucher whose code matches the adapter's selected code deselects it,
 * a tap on any other voucher opens its detail, and a disabled row ignores taps.
 */
package voucher

import android.view.View
import vn.wellaren.paymentsdk.data.model.VoucherInfo

internal class VoucherClickListener(
    private val enabled: Boolean,
    private val owner: VoucherAdapter,
    private val voucherInfo: VoucherInfo,
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (enabled) if (owner.selectedCode == voucherInfo.code) {
            owner.onItemDeselect(voucherInfo)
        } else {
            owner.onItemDetail(voucherInfo)
        }
    }
}

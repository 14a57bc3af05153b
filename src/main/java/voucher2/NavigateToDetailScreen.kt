/*
 * Requests the detail screen for one voucher; it is ignored if that screen is already shown.
 */
package voucher2

import vn.wellaren.paymentsdk.data.model.VoucherInfo

data class NavigateToDetailScreen(val voucher: VoucherInfo): VoucherAction()

/*
 * Wraps an order-info response as a transfer-screen entry whose isEmpty is always false.
 */
package app.payment2

import app.voucher.VoucherMapper
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse

class OrderInfoState(val orderInfo: GetOrderInfoResponse) : TransferScreenItem(), VoucherMapper {

    override val isEmpty: Boolean get() = false

}

/*
 * Answers one of two questions about each polled order response, chosen by kind: whether polling
 * should stop, or whether the response should be re-marked as PROCESSING. Both compare the amount
 * given at construction with the response's received amount.
 */
package app.pay.ui

import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.OrderStatus

/**
 * 轮询订单时的两种判定：
 *  - [AMOUNT_ONLY]：是否停止轮询（订单不再处理中，且未收到预期金额）
 *  - [FREEZE_ORDER_STATUS]：收到预期金额时把订单状态保持为处理中
 */
class ReceivedAmountChecker(
    private val expectedAmount: Double?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(any: Any?): Any? = when (kind) {
        AMOUNT_ONLY -> {
            val response = any as GetOrderInfoResponse
            val receivedAmount = expectedAmount
            if (receivedAmount == null) {
                response.orderStatus != OrderStatus.PROCESSING
            } else if (response.orderStatus == OrderStatus.PROCESSING) {
                false
            } else {
                val x = response.receivedAmount
                // Polling stops only when the order has left PROCESSING and the received amount
                // differs from the given one; equal amounts keep polling.
                receivedAmount != x
            }
        }
        else -> { // FREEZE_ORDER_STATUS
            val response = any as GetOrderInfoResponse
            val receivedAmount = expectedAmount
            // A null amount never matches, so the response passes through unchanged; copy returns
            // a new response and leaves the original as it is.
            if (receivedAmount != null && receivedAmount == response.receivedAmount)
                response.copy(orderStatus = OrderStatus.PROCESSING)
            else
                response
        }
    }

    companion object {
        const val AMOUNT_ONLY = 0
        const val FREEZE_ORDER_STATUS = 1
    }
}

package app.payment.transfer

import app.payment2.OrderInfoState
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse

/**
 * One-argument steps of the bank transfer screen that ResultMapper (kinds 9 to 17) hands its items
 * to. Only kind 10 has a caller that tells its step; the others fail when reached.
 */
internal object TransferLambdas {
    private val unknown: (Any?) -> Any? = { throw IllegalStateException("no transfer step for $it") }

    val toIdleState = unknown

    /** Each polled order info goes to the transfer screen. */
    val toTransferAction: (Any?) -> Any? = { OrderInfoState(it as GetOrderInfoResponse) }

    val toLoadingState = unknown
    val toLoadedState = unknown
    val toFailedState = unknown
    val toRefreshedState = unknown
    val toCancelledState = unknown
    val toPaidState = unknown
    val toExpiredState = unknown
}

package app.payment.status

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.OrderStatus

/** The order info request of the status screen is under way. */
object OrderInfoLoading : ActionMarker {
    override val isTerminal: Boolean get() = false
}

/** The status screen's countdown ran out before the order was settled. */
object CountdownFinished : ActionMarker {
    override val isTerminal: Boolean get() = false
}

/** One second of the status screen's countdown; seconds is what is left. */
class CountdownTick(val seconds: Long) : ActionMarker {
    override val isTerminal: Boolean get() = false
}

/** The server's answer to the order info request; its status goes into the screen's state. */
class OrderInfoState(val orderInfo: GetOrderInfoResponse) : ActionMarker {
    override val isTerminal: Boolean get() = true
}

/** The order info request failed. */
class OrderInfoError(val error: Throwable) : ActionMarker {
    override val isTerminal: Boolean get() = false
}

/**
 * The status the screen holds now. The order is settled once the server gives anything but
 * processing or unknown; until then the screen asks again.
 */
class PaymentStatusState(val status: OrderStatus?) : ActionMarker {
    override val isTerminal: Boolean get() = false

    val isFinished: Boolean
        get() = status != null && status != OrderStatus.PROCESSING && status != OrderStatus.UNKNOWN
}

package app.payment.transfer

import android.graphics.Bitmap
import app.payment2.ErrorResult
import app.payment2.ItemListState
import app.payment2.OrderInfoState
import preorder.LogoLoaded
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse

/**
 * One-argument steps of the bank transfer screen that ResultMapper (kinds 9 to 17) hands its items
 * to. Kinds 13 to 16 (the QR transfer answer, the two buttons, the app selection) have callers
 * that do not tell their step; they fail when reached.
 */
internal object TransferLambdas {
    private val unknown: (Any?) -> Any? = { throw IllegalStateException("no transfer step for $it") }

    /** The supported apps looked up one by one, as one list. */
    val toIdleState: (Any?) -> Any? = { ItemListState(it as List<*>) }

    /** Each polled order info goes to the transfer screen. */
    val toTransferAction: (Any?) -> Any? = { OrderInfoState(it as GetOrderInfoResponse) }

    /** The receiving bank's logo goes into the screen's state. */
    val toLoadingState: (Any?) -> Any? = { LogoLoaded(it as Bitmap) }

    /** A logo that failed to load leaves the screen without one. */
    val toLoadedState: (Any?) -> Any? = { LogoLoaded(null) }

    val toFailedState = unknown
    val toRefreshedState = unknown
    val toCancelledState = unknown
    val toPaidState = unknown

    /** Saving the QR image failed: the screen says so (a saved image gives its path and true). */
    val toExpiredState: (Any?) -> Any? = { ErrorResult("", false) }
}

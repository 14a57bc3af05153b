package app.payment.transfer

import android.graphics.Bitmap
import app.payment2.ErrorResult
import app.payment2.FailedResult
import app.payment2.NoneResult
import app.payment2.ItemListState
import app.payment2.OrderInfoState
import preorder.LogoLoaded
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse

/**
 * One-argument steps of the bank transfer screen that ResultMapper (kinds 9 to 17) hands its items
 * to. Kind 13 (the QR transfer answer) has no caller that tells its step; it fails when reached.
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

    /** The "paid" button: the screen asks the user to confirm the transfer. */
    val toRefreshedState: (Any?) -> Any? = { NoneResult.instance }

    /** The "close" button: the screen asks whether to leave before the transfer is confirmed. */
    val toCancelledState: (Any?) -> Any? = { FailedResult.instance }

    /** A back press while the screen is shown asks the same as "close". */
    val toPaidState: (Any?) -> Any? = toCancelledState

    /** Saving the QR image failed: the screen says so (a saved image gives its path and true). */
    val toExpiredState: (Any?) -> Any? = { ErrorResult("", false) }
}

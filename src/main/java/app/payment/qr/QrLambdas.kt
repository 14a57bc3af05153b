package app.payment.qr

import app.payment.state3.ImagePathState
import app.payment.state3.OrderInfoState
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import app.qr.state.SaveQrImageState

/**
 * One-argument steps of the QR payment screen that ResultMapper (kinds 20 to 24) hands its items
 * to. Kinds 20 and 21 have no caller in the project.
 */
internal object QrLambdas {
    val toSuccessResult: (Any?) -> Any? = { throw IllegalStateException("no QR step for $it") }

    val toFailedResult: (Any?) -> Any? = toSuccessResult

    /** The polled order info of the QR payment goes into the screen's state. */
    val toAppLinkResult: (Any?) -> Any? = { OrderInfoState(it as GetOrderInfoResponse) }

    /** The action button shares the QR code as an image. */
    val toLoadingResult: (Any?) -> Any? = { SaveQrImageState }

    /** Saving the QR code failed: the screen shows the download failure. */
    val toIdleResult: (Any?) -> Any? = { ImagePathState("", false) }
}

package preorder

import android.graphics.Bitmap
import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse

/**
 * A change of the bank transfer screen's state (app.payment2.PayTransferViewState) that its
 * reducer (StateHandler mode 4) folds in.
 */
sealed class PreOrderEvent : ActionMarker {
    override val isTerminal: Boolean get() = true
}

/** The pre-order of the transfer was (re)loaded. */
class PreOrderLoaded(val preOrderResponse: CreatePreOrderResponse?) : PreOrderEvent()

/** The transfer's QR image. */
class QrImageLoaded(val qrImage: Bitmap?) : PreOrderEvent()

/** The receiving bank's logo; null when it could not be loaded. */
class LogoLoaded(val logo: Bitmap?) : PreOrderEvent()

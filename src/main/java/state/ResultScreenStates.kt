package state

import app.state.ContentState
import mvi.ActionMarker

/** The seconds left before the result screen hands the result back to the host. */
data class CountdownState(val remainingSeconds: Long) : ContentState()

/** The countdown ran out: the SDK finishes with the result of the screen's arguments. */
object FinishState : ContentState()

/** A tap on the download button of the invoice's QR code. */
object DownloadQrCode

/** Writing the QR image needs the storage permission first. */
object RequestStoragePermission : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}

/** The QR image was saved to [filePath], or could not be ([success] false). */
data class SaveQrCodeResult(val success: Boolean, val filePath: String) : ActionMarker {
    override val isTerminal: Boolean
        get() = false
}

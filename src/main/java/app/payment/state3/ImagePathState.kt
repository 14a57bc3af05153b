/*
 * Carries a saved image path and a gallery flag as a QR screen action that is not terminal.
 */
package app.payment.state3

import mvi.ActionMarker

class ImagePathState(
    val imagePath: String,
    val saveToGallery: Boolean
) : QrScreenResult(), ActionMarker {
    override val isTerminal: Boolean
        get() = false
}

/*
 * Non-final view state and action marker giving a QR image path and whether it has expired.
 */
package payment.verify2

import mvi.ActionMarker

class QrCodeState(
    val imagePath: String,
    val expired: Boolean
) : ViewStateBase(), ActionMarker {

    override fun isFinal(): Boolean = false
}

package app.payment.apps

import vn.wellaren.paymentsdk.data.model.SupportedApp

/**
 * Taps on the apps that can scan the QR code: they only name the apps the user may scan with, so
 * a tap opens nothing.
 */
object ScanAppSelectionHandler : (SupportedApp?) -> Unit {
    override fun invoke(app: SupportedApp?) {}
}

package payment.verifymodel

import payment.verify2.ViewStateBase

/**
 * What the payment verification dialog does on its own, without a change of state: open the bank's
 * app, share the QR code, note a refused storage permission, or close on a failed verification.
 */
object OpenBankAction : ViewStateBase() {
    override fun isFinal(): Boolean = false
}

object ShareQrCodeAction : ViewStateBase() {
    override fun isFinal(): Boolean = false
}

object PermissionDenied : ViewStateBase() {
    override fun isFinal(): Boolean = false
}

object VerifyFailed : ViewStateBase() {
    override fun isFinal(): Boolean = false
}

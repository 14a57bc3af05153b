package payment.verify2

/**
 * The QR code was not saved because storage may not be written yet; the dialog asks for the
 * permission.
 */
object SaveImageSkipped : ViewStateBase() {
    override fun isFinal(): Boolean = false
}

package payment.verify2

/**
 * A step of the payment verification dialog that has nothing to change: the app-auth data needs no
 * QR code, or a countdown tick came while the dialog was not ticking.
 */
object EmptyResult : ViewStateBase()

package payment.verify2

/**
 * A status check of the payment verification dialog that failed; the dialog keeps waiting and its
 * state does not change.
 */
class VerifyPending : ViewStateBase()

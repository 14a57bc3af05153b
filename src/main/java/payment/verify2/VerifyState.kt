package payment.verify2

/**
 * Stage of the payment verification dialog: waiting for the payment status, timed out, or asking
 * whether to stop waiting.
 */
enum class VerifyState {
    TICKING_STATE,
    TIMEOUT_STATE,
    ABORT_STATE
}

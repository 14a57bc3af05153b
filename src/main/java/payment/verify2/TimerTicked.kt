package payment.verify2

/**
 * One second of the verification dialog's countdown; the reducer counts it and times the dialog
 * out when the auth info's limit is reached.
 */
object TimerTicked : ViewStateBase()

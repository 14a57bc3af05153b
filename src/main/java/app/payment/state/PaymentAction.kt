package app.payment.state

/**
 * An outcome of the confirm screen's payment request.
 */
abstract class PaymentAction

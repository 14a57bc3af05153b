package app.payment.state2

/** Base type of the partial states produced while a payment is processed. */
abstract class PaymentState : ExpiryResult()

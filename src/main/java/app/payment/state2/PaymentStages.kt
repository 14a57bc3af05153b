package app.payment.state2

/** Stages of the installment payment that change nothing in the form. */
object Loading : PaymentState()

object Submitting : PaymentState()

object Verifying : PaymentState()

object Completed : PaymentState()

package payment.installment

/** The installment presenter's steps, chosen by index, hold the form checks of [PaymentFormValidator]. */
typealias CancellationToken2 = PaymentFormValidator

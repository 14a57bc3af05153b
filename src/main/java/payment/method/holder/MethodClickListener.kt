package payment.method.holder

/**
 * The screen that hears the taps on the payment method rows (PaymentProcessFragment): the row
 * handlers hand it the tapped position, bank or token through its subjects.
 */
interface MethodClickListener

package app.payment.flow2

/**
 * An input of the payment method screen's reducer.
 */
sealed class PaymentMethodScreenAction

package app.payment.flow2

/**
 * An input of the payment method screen's reducer.
 */
abstract class Action2

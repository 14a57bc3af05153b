package app.state3

/**
 * An outcome of the payment method screen's actions.
 */
abstract class Result

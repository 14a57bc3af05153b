package app.payment.state3

/**
 * A result of the QR payment screen's steps (the QR info, the order status, a saved image, an
 * error) that its reducer folds into the screen state.
 */
abstract class QrScreenResult

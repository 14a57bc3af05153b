/*
 * New CVV text with its validity, both copied into state as given.
 */
package app.payment.state2

class CvvChanged(val cvv: String, val isCvvValid: Boolean) : ExpiryResult()

/*
 * New issue date; reducing it marks unrequested expiry and CVV fields valid.
 */
package app.payment.state2

class IssueDateChanged(val issueDate: String) : ExpiryResult()

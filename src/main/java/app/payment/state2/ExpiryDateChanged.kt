/*
 * New expiry date; reducing it marks an unrequested issue date valid.
 */
package app.payment.state2

class ExpiryDateChanged(val expiryDate: String) : ExpiryResult()

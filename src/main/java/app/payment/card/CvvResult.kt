/*
 * Carries a CVV string as one kind of result.
 */
package app.payment.card

class CvvResult(val cvv: String) : BankResult()

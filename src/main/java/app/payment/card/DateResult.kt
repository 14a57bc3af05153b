/*
 * Carries a date string as one kind of result.
 */
package app.payment.card

class DateResult(val date: String) : BankResult()

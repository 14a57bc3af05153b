/*
 * Carries a card number string as one kind of result.
 */
package app.payment.card

class CardNumberResult(val cardNumber: String) : BankResult()

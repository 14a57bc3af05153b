package app.payment.card

/**
 * The card number belongs to an external card setting; the form keeps its fields.
 */
class ExternalCardResult : BankResult()

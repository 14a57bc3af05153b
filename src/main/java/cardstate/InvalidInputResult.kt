package cardstate

import app.payment.card.BankResult

/**
 * A field of the card form failed its check; the payment is not sent.
 */
class InvalidInputResult : BankResult()

package cardstate

import app.payment.card.BankResult

/**
 * The email typed on the card form.
 */
class EmailChanged(val email: String) : BankResult()

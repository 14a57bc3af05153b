package cardstate

import app.payment.card.BankResult

/**
 * The holder name typed on the card form, without accents.
 */
class CardHolderResult(val holderName: String) : BankResult()

package cardstate

import app.payment.card.BankResult

/**
 * The phone number typed on the card form.
 */
class PhoneChanged(val phone: String) : BankResult()

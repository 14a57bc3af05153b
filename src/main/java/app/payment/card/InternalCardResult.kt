package app.payment.card

import vn.wellaren.paymentsdk.data.model.InputCardField

/**
 * The card number belongs to an internal card setting, which asks for these fields.
 */
class InternalCardResult(val inputFields: List<InputCardField>) : BankResult()

package t3

import app.card.validation.CardFormState
import io.reactivex.functions.Function5

/**
 * Combines the five field checks of a card form into one [CardFormState]: kind 1 for a domestic
 * card (holder name, issue date, expiry date, phone, email), any other kind for a credit card
 * (holder name, expiry date, CVV, phone, email). The field a card kind does not have counts as valid.
 */
class StateCombineFunction(private val kind: Int) :
    Function5<Boolean, Boolean, Boolean, Boolean, Boolean, CardFormState> {
    override fun apply(holderName: Boolean, second: Boolean, third: Boolean, phone: Boolean, email: Boolean): CardFormState =
        if (kind == 1) {
            CardFormState(holderName, second, third, true, phone, email)
        } else {
            CardFormState(holderName, true, second, third, phone, email)
        }
}

package t3

import app.card.validation.CardFormState
import io.reactivex.functions.Function5

/**
 * Combines the five field checks of a card form into one [CardFormState]: kind 1 for a domestic
 * card (holder name, issue date, expiry date, phone, email), any other kind for a credit card
 * (holder name, expiry date, CVV, phone, email). The field a card kind does not have counts as valid.
 */
class StateCombineFunction(private val kind: Int) :
    Function5<Any, Any, Any, Any, Any, CardFormState> {
    override fun apply(holderName: Any, second: Any, third: Any, phone: Any, email: Any): CardFormState =
        if (kind == 1) {
            CardFormState(holderName as Boolean, second as Boolean, third as Boolean, true, phone as Boolean, email as Boolean)
        } else {
            CardFormState(holderName as Boolean, true, second as Boolean, third as Boolean, phone as Boolean, email as Boolean)
        }
}

/*
 * Reports whether one chosen card-form input currently has focus, reading the fragment's binding
 * afresh on every call. fieldIndex picks the input. 0 is the card holder number input, 1 and 2 are
 * the contact info inputs, 3 and 4 are the international card text and date inputs, 5 is the
 * domestic card first input and 6 is the card holder text input. Any other value, such as 7 or -1,
 * falls through to the domestic card second input.
 */
package app.card.validation

import card.form.CardInputFragment
import vn.wellaren.core.widget.ClearableEditText
import vn.wellaren.core.widget.WellarenCardDateEditText
import vn.wellaren.core.widget.WellarenCardNumberEditText

class FieldFocusChecker(
    val formViews: CardInputFragment,
    val fieldIndex: Int
) : (String) -> Boolean {
    /**
     * The string argument does not affect the result; only the chosen view's focus does.
     */
    override fun invoke(it: String): Boolean {
        return when (fieldIndex) {
            0 -> (CardInputFragment.bindingOf(formViews).cardHolder.numberInput as WellarenCardNumberEditText).isFocused
            1 -> (CardInputFragment.bindingOf(formViews).contactInfo.firstInput as ClearableEditText).isFocused
            2 -> (CardInputFragment.bindingOf(formViews).contactInfo.secondInput as ClearableEditText).isFocused
            3 -> (CardInputFragment.bindingOf(formViews).internationalCard.textInput as ClearableEditText).isFocused
            4 -> (CardInputFragment.bindingOf(formViews).internationalCard.dateInput as WellarenCardDateEditText).isFocused
            5 -> (CardInputFragment.bindingOf(formViews).domesticCard.firstInput as WellarenCardDateEditText).isFocused
            6 -> (CardInputFragment.bindingOf(formViews).cardHolder.textInput as ClearableEditText).isFocused
            else -> (CardInputFragment.bindingOf(formViews).domesticCard.secondInput as WellarenCardDateEditText).isFocused
        }
    }
}

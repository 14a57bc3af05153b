package app.payment.card

import app.payment2.BitmapResult
import cardstate.CardHolderResult
import cardstate.EmailChanged
import cardstate.PhoneChanged
import mvi.Reducer

/**
 * Computes the card form's next state from each result of its fields; results that change no
 * field (checks, errors, fees, signals) keep the state.
 */
class ProcessReducer : Reducer<Any?, CardInputState> {
    override fun reduce(action: Any?, state: CardInputState): CardInputState = when (action) {
        // A method that offers one bank (the bank picked on the method screen) has it selected up
        // front: the card number is then checked against that bank's card settings.
        is WrapperResult -> state.copyWith(
            wrapper = action.tempWrapper,
            selectedBank = action.tempWrapper.method.banks.singleOrNull()?.let { bank -> { bank } }
        )
        is BanksResult -> state.copyWith(banks = action.banks, cache = action.cache)
        is ShowCardErrorAction -> state.copyWith(selectedBank = { action.error }, inputFields = action.fields)
        is BankSelection -> state.copyWith(selectedBank = { state.banks.firstOrNull { it.bankCode == action.bankCode } })
        is CardNumberResult -> state.copyWith(cardNumber = action.cardNumber)
        is CardHolderResult -> state.copyWith(holderName = action.holderName)
        is DateResult -> state.copyWith(expiryDate = action.date)
        is EmailChanged -> state.copyWith(email = action.email)
        is PhoneChanged -> state.copyWith(phone = action.phone)
        is BitmapResult -> state.copyWith(lastSelectedBankLogo = { action.bitmap })
        is ValidationResult -> state.copyWith(isStateValid = action.isValid)
        is InternalCardResult -> state.copyWith(inputFields = action.inputFields)
        // The save-card switch and its terms box.
        is CheckedState -> state.copyWith(enableSaveCardOption = action.value)
        is UncheckedState -> state.copyWith(enableTermAndConditionOption = action.value)
        else -> state
    }
}

/*
 * Combines the card form's per-field validity flags into one ValidationResult, with the field list
 * read from the presenter's store. For each field kind it checks, only the first matching entry in
 * that list counts. When that entry is present, its validity is the matching form flag. The two
 * extra form flags are checked only when the field list is non-empty.
 */
package app.card.validation

import io.reactivex.functions.BiFunction
import app.payment.card.CardInputState
import app.payment.card.ValidationResult
import vn.wellaren.paymentsdk.data.model.InputCardField
import vn.wellaren.paymentsdk.data.model.InputField

/**
 * FormValidator — combines the card form state into a validation result.
 *
 * Variant 0 checks:
 *   - CARD_HOLDER_NAME
 *   - CARD_ISSUANCE_DATE
 *   - CARD_EXPIRATION_DATE
 *
 * Any other variant checks:
 *   - CARD_HOLDER_NAME
 *   - CARD_CVV
 *   - CARD_EXPIRATION_DATE
 *
 * A field that is absent from the input fields counts as valid; an empty field list is valid.
 * Two further form flags must always be valid.
 */
class FormValidator(val presenter: ProcessPresenter, val variant: Int) : BiFunction<CardFormState, CardInputState, ValidationResult> {
    override fun apply(form: CardFormState, inputState: CardInputState): ValidationResult {
        when (variant) {


            0 -> {
                // The store state must be a CardInputState; any other type throws
                // ClassCastException here.
                val state = presenter.store.state as CardInputState
                val fields: List<InputCardField> = state.fields
                // An empty list returns valid at once, before the two extra flags are read; for
                // example, with no fields and isFirstRequiredFieldValid false, the result is still
                // true.
                if (fields.isEmpty()) {
                    return ValidationResult(true)
                } else {
                    // firstOrNull takes the first CARD_HOLDER_NAME entry, so any later duplicate
                    // has no effect.
                    val holderNameField = fields.firstOrNull {
                        it.inputField == InputField.CARD_HOLDER_NAME
                    }
                    // When the entry is present, the branch yields form.isCardHolderNameValid as
                    // its value.
                    val holderNameValid = if (holderNameField == null) {
                        true
                    } else {
                        holderNameField.isRequired
                        form.isCardHolderNameValid
                    }

                    val issuanceDateField = fields.firstOrNull {
                        it.inputField == InputField.CARD_ISSUANCE_DATE
                    }
                    val issuanceDateValid = if (issuanceDateField == null) {
                        true
                    } else {
                        issuanceDateField.isRequired
                        form.isIssuanceDateValid
                    }

                    val expirationDateField = fields.firstOrNull {
                        it.inputField == InputField.CARD_EXPIRATION_DATE
                    }
                    val expirationDateValid = if (expirationDateField == null) {
                        true
                    } else {
                        expirationDateField.isRequired
                        form.isExpirationDateValid
                    }

                    // All five values must be true. For example, if the fields hold only
                    // CARD_HOLDER_NAME, the issuance and expiration checks default to true, so the
                    // result equals isCardHolderNameValid AND both extra flags.
                    return ValidationResult(
                        holderNameValid && issuanceDateValid && expirationDateValid &&
                            form.isFirstRequiredFieldValid && form.isSecondRequiredFieldValid
                    )
                }
            }



            else -> {

                // Any variant other than 0, including negative values, takes this branch with the
                // same store lookup and cast.
                val state = presenter.store.state as CardInputState
                val fields: List<InputCardField> = state.fields
                if (fields.isEmpty()) {
                    return ValidationResult(true)
                } else {
                    val holderNameField = fields.firstOrNull {
                        it.inputField == InputField.CARD_HOLDER_NAME
                    }
                    val holderNameValid = if (holderNameField == null) {
                        true
                    } else {
                        holderNameField.isRequired
                        form.isCardHolderNameValid
                    }

                    // Takes the first CARD_CVV entry; when it is present, its validity is
                    // form.isCvvValid.
                    val cvvField = fields.firstOrNull {
                        it.inputField == InputField.CARD_CVV
                    }
                    val cvvValid = if (cvvField == null) {
                        true
                    } else {
                        cvvField.isRequired
                        form.isCvvValid
                    }

                    val expirationDateField = fields.firstOrNull {
                        it.inputField == InputField.CARD_EXPIRATION_DATE
                    }
                    val expirationDateValid = if (expirationDateField == null) {
                        true
                    } else {
                        expirationDateField.isRequired
                        form.isExpirationDateValid
                    }

                    // For example, fields [CARD_CVV, CARD_EXPIRATION_DATE] with isCvvValid true
                    // and isExpirationDateValid false yield false, whatever the other flags hold.
                    return ValidationResult(
                        holderNameValid && cvvValid && expirationDateValid &&
                            form.isFirstRequiredFieldValid && form.isSecondRequiredFieldValid
                    )
                }
            }

        }
    }
}

package app.card.validation

/** The latest validity of each card form field, combined for [FormValidator]. */
data class CardFormState(
    val isCardHolderNameValid: Boolean,
    val isIssuanceDateValid: Boolean,
    val isExpirationDateValid: Boolean,
    val isCvvValid: Boolean,
    /** The phone number. */
    val isFirstRequiredFieldValid: Boolean,
    /** The email. */
    val isSecondRequiredFieldValid: Boolean
)

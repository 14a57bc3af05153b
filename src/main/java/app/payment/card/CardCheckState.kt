package app.payment.card

/**
 * Outcomes of the card number check that carry no data.
 */
sealed class CardCheckState : BankResult() {
    /** The number has a full length but fails validation, so no bank is matched. */
    object Skipped : CardCheckState()
}

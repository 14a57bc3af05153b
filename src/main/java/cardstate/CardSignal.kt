package cardstate

/** One-off signals of the card form. */
enum class CardSignal {
    /** The form is complete: ask the buyer to confirm the payment. */
    SHOW_CONFIRMATION,

    /** No offered bank issues the typed card number. */
    BANK_NOT_FOUND
}

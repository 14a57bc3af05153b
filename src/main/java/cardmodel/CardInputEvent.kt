package cardmodel

import mvi.ActionMarker

/** One-off events of the card input screen that the screen shows as a message or dialog. */
enum class CardInputEvent : ActionMarker {
    /** The typed card number belongs to no offered bank. */
    cardNumberNotSupported,

    /** The typed card number fails its check. */
    cardNumberIncorrect,

    /** Saving the card needs the terms and conditions accepted. */
    termAndConditionRequired;

    override val isTerminal: Boolean
        get() = false

    companion object {
        /** The card presenter's steps name the same events CardSignal.BANK_NOT_FOUND and SHOW_CONFIRMATION. */
        @JvmField val BANK_NOT_FOUND = cardNumberNotSupported

        @JvmField val SHOW_CONFIRMATION = termAndConditionRequired
    }
}

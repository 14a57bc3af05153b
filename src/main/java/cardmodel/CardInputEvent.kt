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
}

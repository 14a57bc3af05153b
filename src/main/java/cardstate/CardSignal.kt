package cardstate

/** The card form's one-off events, as the card presenter's steps import them. */
typealias CardSignal = cardmodel.CardInputEvent

package app.payment.flow2

import mvi.ActionMarker

/**
 * Button presses of the payment method screen; the screen acts on them and the state stays.
 */
sealed class Signal : PaymentMethodScreenAction(), ActionMarker {
    override val isTerminal: Boolean get() = false

    object Select : Signal()

    object Cancel : Signal()

    object Confirm : Signal()
}

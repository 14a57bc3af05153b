package app.payment.flow2

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.PaymentToken

/**
 * A saved token was removed: the screen tells the user and the state drops the token.
 */
class RemoveToken(val token: PaymentToken) : Action2(), ActionMarker {
    override val isTerminal: Boolean get() = true
}

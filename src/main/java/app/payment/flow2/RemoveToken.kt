package app.payment.flow2

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.PaymentToken

/**
 * A saved token was removed from the method row at [position]: the screen tells the user and the
 * state drops the token.
 */
class RemoveToken(val token: PaymentToken, val position: Int) : PaymentMethodScreenAction(), ActionMarker {
    override val isTerminal: Boolean get() = true
}

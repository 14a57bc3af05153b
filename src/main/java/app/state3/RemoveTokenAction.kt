/*
 * Terminal action naming a saved token to remove; token is an alias for paymentToken.
 */
package app.state3

import mvi.ActionMarker

import vn.wellaren.paymentsdk.data.model.PaymentToken

class RemoveTokenAction(val paymentToken: PaymentToken) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = true

    val token: PaymentToken get() = paymentToken
}

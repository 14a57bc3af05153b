/*
 * Terminal action; the reducer reads only its method and moves currentMethod to that method's
 * index.
 */
package app.state3

import mvi.ActionMarker

import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken

class TokenSelectedAction(val paymentMethod: PaymentMethod, val token: PaymentToken) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = true
}

/*
 * Terminal action; the reducer stores its bank and moves currentMethod to the index of its method.
 */
package app.state3

import mvi.ActionMarker

import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class BankSelectedAction(val paymentMethod: PaymentMethod?, val bank: Bank) : Result(), ActionMarker {
    override val isTerminal: Boolean get() = true
}

/*
 * Passes the loaded payment methods to the SDK's process step, together with the order and payment
 * option fixed at construction.
 */
package vn.wellaren.paymentsdk

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption

class ProcessPaymentAction(val order: Order, val paymentOption: PaymentOption) : (List<PaymentMethod>) -> Unit {
    override fun invoke(methods: List<PaymentMethod>) = WellarenPaymentSDK.instance.process(methods, paymentOption, order)


}

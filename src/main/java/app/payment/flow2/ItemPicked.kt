/*
 * Action carrying a method index and the item picked within it.
 */
package app.payment.flow2

import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem

class ItemPicked(val pair: Pair<Int, SelectPaymentMethodItem>) : PaymentMethodScreenAction()

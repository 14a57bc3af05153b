package app.payment.flow2

import ek.g_2
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem

/**
 * Carries the picked method index in a and the picked item in b.
 */
class ItemPicked(val pair: g_2<Int, SelectPaymentMethodItem>) : Action2()

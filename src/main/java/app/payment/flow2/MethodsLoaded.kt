package app.payment.flow2

import ek.g_2
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * Carries the loaded methods in a and their order in b.
 */
class MethodsLoaded(val wrapper: g_2<List<PaymentMethod>, Order>) : Action2()

/*
 * Carries the loaded order, its payment methods and the index to select first.
 */
package app.state3

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class OrderLoadedAction(
    val order: Order?,
    val paymentMethods: List<PaymentMethod>,
    val selectedIndex: Int
) : Result()

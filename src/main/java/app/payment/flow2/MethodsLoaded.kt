/*
 * Action delivering the loaded payment methods paired with an Order.
 */
package app.payment.flow2

import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class MethodsLoaded(val wrapper: Pair<List<PaymentMethod>, Order>) : PaymentMethodScreenAction()

/*
 * Turns a mapped payment result into a navigation target and hands it to the SDK. caseIndex
 * decides how the untyped input is cast. Case 0 expects a Triple of pre-order response, method and
 * bank, and case 2 a Pair of response and method. Case 1 and any other value expect a bare
 * PaymentMethod and open order payment with no pre-order.
 */
package app.handler

import app.payment.parcel.NavigationOption
import app.payment.parcel.OrderPayment
import app.payment.parcel.PaymentMethodResponse
import app.payment.parcel.PaymentUrlResult
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class NavigationHandler(
    private val sdk: WellarenPaymentSDK,
    private val order: Order,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?): Unit = when (caseIndex) {
        0 -> {
            val (preOrder, method, bank) = input as Triple<CreatePreOrderResponse, PaymentMethod, Bank>
            // Token methods always go to OrderPayment. Otherwise an internal bank gets
            // PaymentMethodResponse and any other bank gets a PaymentUrlResult with an empty
            // string argument.
            val navTarget = if (method is PaymentMethod.Token) OrderPayment(
                order,
                method,
                preOrder
            )
            else if (bank.isInternal) PaymentMethodResponse(
                preOrder,
                method
            )
            else PaymentUrlResult(
                method,
                preOrder,
                ""
            )
            sdk.navigate(navTarget)
        }
        1 -> sdk.navigate(OrderPayment(order, input as PaymentMethod, null))
        2 -> {
            val (preOrder, method) = input as Pair<CreatePreOrderResponse, PaymentMethod>
            // Like case 0 but without a bank, so every non-token method gets a PaymentUrlResult.
            val navTarget = if (method is PaymentMethod.Token) OrderPayment(
                order,
                method,
                preOrder
            )
            else PaymentUrlResult(
                method,
                preOrder,
                ""
            )
            sdk.navigate(navTarget)
        }
        else -> sdk.navigate(OrderPayment(order, input as PaymentMethod, null))
    }
}

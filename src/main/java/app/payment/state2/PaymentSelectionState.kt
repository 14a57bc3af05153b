package app.payment.state2

import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * The pre-order and the installment method the form is opened for.
 */
class PaymentSelectionState(val orderResponse: CreatePreOrderResponse, val paymentMethod: PaymentMethod) : ExpiryResult()

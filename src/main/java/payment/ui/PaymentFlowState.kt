/*
 * Groups the repository, transaction type and payment option used to build order-info requests,
 * plus one subject for flow intents.
 */
package payment.ui

import io.reactivex.subjects.BehaviorSubject
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.SDKTransactionType
import payment.PaymentClient

class PaymentFlowState constructor(
    val paymentRepo: PaymentClient,
    val transactionType: SDKTransactionType,
    val paymentOption: PaymentOption
) {
    /**
     * Created once per instance, on first access.
     */
    val intentSubject by lazy { BehaviorSubject.create<Any>() }
}

/*
 * Builds a GetOrderInfoRequest from the stored request parameters, the order id and the
 * description, which is passed as providerCode, with payment method fixed at 6. It returns the
 * client's getOrderInfo call run through the RxUtils IO transformer.
 */
package app.home.payment

import vn.wellaren.core.util.RxUtils
import app.dispatch2.OrderRequestParams
import app.payment.flow3.ResultMapper
import io.reactivex.SingleSource
import payment.PaymentClient
import vn.wellaren.paymentsdk.data.model.GetOrderInfoRequest
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.SDKTransactionType

internal class OrderInfoLoader(
    private val request: OrderRequestParams,
    private val orderId: String,
    private val description: String,
) : Function1<Long, SingleSource<*>> {

    override operator fun invoke(p1: Long): SingleSource<*> {
        val paymentClient = request.paymentClient
        val orderRequest = GetOrderInfoRequest.create(
            orderId,
            paymentMethod = 6,
            transactionType = request.sdkTransactionType.value,
            shopId = request.paymentOption.shopId,
            providerCode = description
        )
        // The client is prepared with this same request before its apiService is used.
        paymentClient.prepareServices(orderRequest)
        // Errors become a value from ResultMapper(25) rather than an error signal. The cast is
        // unchecked, so that value's type is not verified here.
        @Suppress("UNCHECKED_CAST")
        return paymentClient.apiService.getOrderInfo(orderRequest).compose(RxUtils.applySingleIoTransformer()).onErrorReturn(
            ResultMapper(
                25
            ) as io.reactivex.functions.Function<Throwable, GetOrderInfoResponse>
        )
    }
}

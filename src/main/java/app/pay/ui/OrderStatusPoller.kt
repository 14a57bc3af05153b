/*
 * Builds one order-status query per polling tick for the QR transfer flow, reaching the payment
 * client through the session's transfer component. The tick value is ignored, so every call sends
 * the same request with the fixed order id, provider code, reference and amount.
 */
package app.pay.ui

import vn.wellaren.core.util.RxUtils
import app.di.TransferComponent
import app.payment.flow3.ResultMapper
import payment.PaymentClient
import app.payment.interactor.PayTransferInteractor
import vn.wellaren.paymentsdk.data.model.GetOrderInfoRequest
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PaymentOption

/**
 * 每次轮询时重新查询订单状态。
 */
class OrderStatusPoller(
    private val session: PayTransferInteractor,
    private val orderId: String,
    private val providerCode: String,
    private val refNo: String,
    private val amount: Double
) : (Long) -> Any {

    override fun invoke(tick: Long): Any {
        val component = session.component as TransferComponent
        val pc = (component.paymentRepo.value as PaymentClient)
        val option = session.option as PaymentOption
        val req = GetOrderInfoRequest.create(
            orderId,
            paymentMethod = 9,
            transactionType = option.transactionType.value,
            shopId = option.shopId,
            providerCode = providerCode,
            payTransferRefNo = refNo,
            orderCash = amount
        )
        pc.prepareServices(req)
        // The query runs on the I/O scheduler, and ResultMapper(8) turns a failed query into a
        // value, so an error does not end the polling stream.
        return pc.apiService.getOrderInfo(req).compose(RxUtils.applySingleIoTransformer())
            .onErrorReturn(ResultMapper(8) as io.reactivex.functions.Function<Throwable, GetOrderInfoResponse>)
    }
}

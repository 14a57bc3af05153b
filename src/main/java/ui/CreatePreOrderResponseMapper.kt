/*
 * Maps a pre-order creation response. A successful response passes its data through unchanged. A
 * failure with no data, or with data that does not allow a retry, becomes a MustFinishException
 * built from request and response details. A retryable failure becomes a CommonException.
 */
package ui

import io.reactivex.Single
import vn.wellaren.model.CommonException
import vn.wellaren.model.WellarenResponse
import vn.wellaren.paymentsdk.data.exception.MustFinishException
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.ResponseData
import vn.wellaren.paymentsdk.data.model.ResponseObject

class CreatePreOrderResponseMapper(private val request: CreatePreOrderRequest) :
    ResponseMapper() {

    override fun handleSuccess(response: WellarenResponse<*>): Single<Any?> {
        return Single.just(response.data)
    }

    override fun handleFailure(response: WellarenResponse<*>): Single<Any?> {
        val data = response.data as CreatePreOrderResponse?
        if (data == null || !data.canRetry) {
            // The response object combines the request's checksum and order info with any order
            // id, payment code and cash amount from the response, using 0.0 when the cash amount
            // is absent. The group value is fixed at -1.
            return Single.error(MustFinishException(response.code, -1, ResponseObject(response.code, ResponseData.create(null, request.checksum, null, data?.orderId, request.orderInfo, data?.paymentCode, 0.0, data?.cashAmount
                ?: 0.0), response.message)))
        }
        return Single.error(CommonException(response.code, response.message ?: ""))
    }
}

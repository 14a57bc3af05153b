/*
 * Builds payment requests and sends them through PaymentApi, returning RxJava Singles. activate()
 * starts a session: it makes a new trace id, clears the SDK user id, and stores the sdkUserId from
 * a successful ActiveResponse. Every request passes through prepareServices, which stamps a fresh
 * request id plus the current trace and user ids, so later calls carry that session's ids. Most
 * responses pass through a mapper chosen by a number, pre-orders through a mapper built around
 * their request, and payment tokens come back unmapped.
 */
package payment

import android.content.Context
import android.os.Build
import io.reactivex.Single
import java.util.Locale
import java.util.UUID
import ui.CreatePreOrderResponseMapper
import ui.TypedResponseMapper
import vn.wellaren.paymentsdk.data.model.ActiveRequest
import vn.wellaren.paymentsdk.data.model.ActiveResponse
import vn.wellaren.paymentsdk.data.model.BasePaymentRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.PaymentTokensRequest
import vn.wellaren.paymentsdk.data.model.ReserveVoucherRequest

class PaymentClient(
    val context: Context,
    val apiService: PaymentApi
) {

    var sdkUserId: String? = null
    var traceId: String? = null

    fun activate(activationCode: String): Single<*> {
        traceId = UUID.randomUUID().toString()
        // The id is cleared before prepareServices runs, so the activation request itself goes out
        // with a null user id.
        sdkUserId = null
        // For example, manufacturer "Abc" and model "Def 2" give "abc_def_2".
        val deviceId = "${Build.MANUFACTURER}_${Build.MODEL}"
            .lowercase(Locale.ROOT).replace(" ", "_")
        val request = ActiveRequest(activationCode, deviceId)
        prepareServices(request)
        return apiService.activate(request)
            .flatMap(TypedResponseMapper(0))
            .map { (it as ActiveResponse).also { response -> sdkUserId = response.sdkUserId } }
    }

    fun createPreOrder(requestId: String?, request: CreatePreOrderRequest): Single<*> {
        // A null or empty id picks the endpoint without an id, and both branches map the answer
        // the same way.
        return if (requestId.isNullOrEmpty()) {
            prepareServices(request = request)
            apiService.createPreOrder(request)
                .flatMap(CreatePreOrderResponseMapper(request))
        } else {
            prepareServices(request = request)
            apiService.createPreOrderWithId(requestId, request)
                .flatMap(CreatePreOrderResponseMapper(request))
        }
    }

    fun calculateFee(request: PaymentFeeRequest): Single<Any> {
        // Payment method 5 uses its own fee endpoint
        return when (request.paymentMethod) {
            5 -> {
                prepareServices(request = request)
                prepareServices(request = request)
                apiService.calculateMethodFivePaymentFee(request)
                    .flatMap(TypedResponseMapper(1))
            }
            else -> {
                prepareServices(request = request)
                prepareServices(request = request)
                apiService.calculatePaymentFee(request)
                    .flatMap(TypedResponseMapper(1))
            }
        }
    }

    /** Reserves the applied voucher for the order; the answer is ReserveVoucherResponse. */
    fun reserveVoucher(request: ReserveVoucherRequest): Single<Any?> {
        prepareServices(request)
        return apiService.reserveVoucher(request).flatMap(TypedResponseMapper(2))
    }

    /** The payment tokens saved on the device of the given code. */
    fun fetchPaymentTokens(deviceCode: String): Single<List<PaymentToken>> {
        val request = PaymentTokensRequest(deviceCode)
        prepareServices(request)
        return apiService.getPaymentTokens(request)
    }

    /**
     * Each call replaces requestId with a new UUID, so a reused request object never repeats an
     * id. Before any activate() call, traceId is still null.
     */
    fun prepareServices(request: BasePaymentRequest) {
        request.requestId = UUID.randomUUID().toString()
        request.traceId = traceId
        request.setSdkUserId(sdkUserId)
    }

}

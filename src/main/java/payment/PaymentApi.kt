/*
 * Declares the payment SDK's HTTP endpoints for Retrofit; each sends its request object as the
 * body through the configured converter. Every method is a POST returning an RxJava Single, so
 * nothing is sent until subscription, and each new subscription sends the request again. Because
 * the return types are bodies rather than Response wrappers, a non-2xx status reaches the caller
 * as an error of the Single, not as a value.
 */
package payment

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import vn.wellaren.model.WellarenResponse
import vn.wellaren.paymentsdk.data.model.ActiveRequest
import vn.wellaren.paymentsdk.data.model.ActiveResponse
import vn.wellaren.paymentsdk.data.model.AppLinkRequest
import vn.wellaren.paymentsdk.data.model.AppLinkResponse
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.BasePaymentRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.EnrollPaymentRequest
import vn.wellaren.paymentsdk.data.model.GetOrderInfoRequest
import vn.wellaren.paymentsdk.data.model.GetOrderInfoResponse
import vn.wellaren.paymentsdk.data.model.PayTransferInfo
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.PaymentStatusRequest
import vn.wellaren.paymentsdk.data.model.PaymentStatusResponse
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.PaymentTokenRequest
import vn.wellaren.paymentsdk.data.model.PaymentTokensRequest
import vn.wellaren.paymentsdk.data.model.PromotionSettingRequest
import vn.wellaren.paymentsdk.data.model.PromotionSettingResponse
import vn.wellaren.paymentsdk.data.model.QRTransferRequest
import vn.wellaren.paymentsdk.data.model.QrSettingRequest
import vn.wellaren.paymentsdk.data.model.QrSettingResponse
import vn.wellaren.paymentsdk.data.model.RemovePaymentTokenRequest
import vn.wellaren.paymentsdk.data.model.ReserveVoucherRequest
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse
import vn.wellaren.paymentsdk.data.model.PaymentModel
import vn.wellaren.paymentsdk.data.model.SupportedBankRequest
import vn.wellaren.paymentsdk.data.model.VerifyRecurringRequest
import vn.wellaren.paymentsdk.data.model.VerifyVoucherRequest
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse
import vn.wellaren.paymentsdk.data.model.VouchersRequest
import vn.wellaren.paymentsdk.data.model.VouchersResponse

/**
 * The payment server of the SDK. Every body is signed by AuthorizeInterceptor. Calls whose callers
 * read the envelope's code themselves answer the whole WellarenResponse; the others answer its
 * data.
 */
interface PaymentApi {

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL's path. With a
     * base ending in /api/, this posts to /api/sdk/activate; a leading slash would drop /api/.
     */
    @POST("sdk/activate")
    fun activate(@Body request: ActiveRequest): Single<WellarenResponse<ActiveResponse>>

    @POST("sdk/pre-order")
    fun createPreOrder(@Body request: CreatePreOrderRequest): Single<WellarenResponse<CreatePreOrderResponse>>

    /**
     * id fills the {id} segment; for example, id 42 posts to sdk/pre-order/42. The body and answer
     * types are the same as for createPreOrder.
     */
    @POST("sdk/pre-order/{id}")
    fun createPreOrderWithId(
        @Path("id") id: String,
        @Body request: CreatePreOrderRequest
    ): Single<WellarenResponse<CreatePreOrderResponse>>

    @POST("sdk/payment-fee")
    fun calculatePaymentFee(@Body request: PaymentFeeRequest): Single<WellarenResponse<List<BankFee>>>

    /**
     * Same request and answer types as calculatePaymentFee; only the path, ending in /recurring,
     * differs.
     */
    @POST("sdk/payment-fee/recurring")
    fun calculateMethodFivePaymentFee(@Body request: PaymentFeeRequest): Single<WellarenResponse<List<BankFee>>>

    /**
     * Answers the bare list of tokens with no envelope, so there is no code to read. An empty list
     * still counts as success.
     */
    @POST("sdk/payment-token")
    fun createPaymentToken(@Body request: PaymentTokenRequest): Single<List<PaymentToken>>

    @POST("sdk/payment-tokens")
    fun getPaymentTokens(@Body request: PaymentTokensRequest): Single<List<PaymentToken>>

    /**
     * The envelope's data is typed Any, so the converter maps it to no specific model.
     */
    @POST("sdk/payment-token/remove")
    fun removePaymentToken(@Body request: RemovePaymentTokenRequest): Single<WellarenResponse<Any>>

    @POST("sdk/app-link")
    fun getAppLink(@Body request: AppLinkRequest): Single<AppLinkResponse>

    @POST("sdk/payment-methods")
    fun getPaymentMethods(@Body request: BasePaymentRequest): Single<PaymentModel>

    @POST("sdk/promotion-setting")
    fun getPromotionSetting(@Body request: PromotionSettingRequest?): Single<PromotionSettingResponse>

    @POST("sdk/qr-setting")
    fun getQrSetting(@Body request: QrSettingRequest): Single<QrSettingResponse>

    @POST("sdk/banks")
    fun getSupportedBanks(@Body request: SupportedBankRequest): Single<List<Bank>>

    /**
     * Same request and answer types as getSupportedBanks at a different path.
     */
    @POST("sdk/banks/list")
    fun supportedBankList(@Body request: SupportedBankRequest): Single<List<Bank>>

    @POST("sdk/vouchers")
    fun getVouchers(@Body request: VouchersRequest): Single<VouchersResponse>

    @POST("sdk/vouchers/verify")
    fun verifyVoucher(@Body request: VerifyVoucherRequest): Single<VerifyVoucherResponse>

    /**
     * Unlike verifyVoucher, which answers its data directly, reserving answers the whole envelope.
     */
    @POST("sdk/vouchers/reserve")
    fun reserveVoucher(@Body request: ReserveVoucherRequest): Single<WellarenResponse<ReserveVoucherResponse>>

    @POST("sdk/recurring/verify")
    fun verifyRecurring(@Body request: VerifyRecurringRequest): Single<WellarenResponse<Any>>

    /**
     * Enrolment answers a PaymentResponse wrapped in the envelope.
     */
    @POST("sdk/enroll")
    fun enroll(@Body request: EnrollPaymentRequest): Single<WellarenResponse<PaymentResponse>>

    @POST("sdk/order-info")
    fun getOrderInfo(@Body request: GetOrderInfoRequest): Single<GetOrderInfoResponse>

    @POST("sdk/qr-transfer")
    fun qrTransfer(@Body request: QRTransferRequest): Single<PayTransferInfo>

    /**
     * Answers the bare status. Checking again means subscribing again, which sends a fresh request
     * each time.
     */
    @POST("sdk/payment-status")
    fun checkPaymentStatus(@Body request: PaymentStatusRequest): Single<PaymentStatusResponse>
}

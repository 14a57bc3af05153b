package app.di

import vn.wellaren.core.util.RxUtils
import app.media.playback.PromotionMethodMerger
import app.payment.callbacks.RxErrorMapper
import app.storage.PaymentPreferences
import app.storage.PaymentPreferences2
import io.reactivex.Single
import payment.PaymentClient
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.BasePaymentRequest
import vn.wellaren.paymentsdk.data.model.SupportedBankRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentModel
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.PaymentTokenRequest
import vn.wellaren.paymentsdk.data.model.PromotionSettingRequest
import vn.wellaren.paymentsdk.data.model.PromotionSettingResponse
import vn.wellaren.paymentsdk.data.model.RecurringActionType
import vn.wellaren.paymentsdk.data.model.TokenizationInfo

class PaymentInteractor(paymentRepo: PaymentClient, paymentPreferences: PaymentPreferences) {
    val paymentRepo: PaymentClient
    val paymentPreferences: PaymentPreferences
    fun requestToken(
        token: String?,
        iss: String?,
        paymentMethods: List<PaymentMethod>
    ): Single<List<PaymentToken>> {
        // create takes iss before token, the reverse of this method's parameter order.
        val request = PaymentTokenRequest.create(iss ?: "", token ?: "", paymentMethods)
        // Every request here goes through PaymentClient.prepare before the API call is made.
        paymentRepo.prepareServices(request)
        // API errors become a value through RxErrorMapper(26), so the returned Single emits a
        // result instead of failing.
        return paymentRepo.apiService.createPaymentToken(request).compose(RxUtils.applySingleIoTransformer())
            .onErrorReturn { RxErrorMapper(26).apply(it) as List<PaymentToken> }
    }

    /**
     * Clears the stored promotion setting, then loads it again together with the payment methods
     */
    fun loadPromotionSetting(
        request: PromotionSettingRequest?,
        inputMethods: List<PaymentMethod>
    ): Single<List<PaymentMethod>> {
        (WellarenPaymentSDK.getCoreComponent()
            .getPaymentPreferences() as PaymentPreferences2).promotionSetting = null
        // The setting cleared above belongs to the SDK core component's preferences, not the
        // paymentPreferences field.
        request?.let(paymentRepo::prepareServices)
        // A failed promotion call yields an empty PromotionSettingResponse, so the zip still
        // combines it with the methods.
        return Single.zip(
            paymentRepo.apiService.getPromotionSetting(request).compose(RxUtils.applySingleIoTransformer())
                .onErrorResumeNext(Single.just(PromotionSettingResponse())),
            loadInputMethods(inputMethods).map { it as List<PaymentMethod> }, PromotionMethodMerger(28))
    }

    /**
     * This is called for getting list payment methods only
     */
    fun loadInputMethods(inputMethods: List<PaymentMethod?>): Single<Any?> {
        val request = BasePaymentRequest()
        paymentRepo.prepareServices(request)
        // The copyright setting is stored on success before InputsTransformer maps the methods.
        return paymentRepo.apiService.getPaymentMethods(request).compose(RxUtils.applySingleIoTransformer())
            .map<Any?> { it }
            .doOnSuccess { paymentPreferences.disabledCopyright = (it as PaymentModel).shouldDisableCopyright == true }
            .compose(InputsTransformer(inputMethods))
    }

    /**
     * Creates the pre-order of the order for the method, under the service code when there is one.
     */
    fun initPayment(
        serviceCode: String?,
        paymentMethod: PaymentMethod,
        order: Order
    ): Single<CreatePreOrderResponse> {
        val request = CreatePreOrderRequest(
            checksum = order.checksum,
            orderInfo = order.orderInfo,
            paymentMethod = paymentMethod.paymentMethodType
        )
        return paymentRepo.createPreOrder(serviceCode, request).map { it as CreatePreOrderResponse }
    }

    /**
     * Creates the pre-order of the order for the method at the bank of the given code; a token
     * payment sends its token id with the auth token.
     */
    fun createPreOrder(
        service: String? = null,
        bankCode: String? = null,
        method: PaymentMethod,
        order: Order,
        paymentToken: PaymentToken? = null,
        authToken: String? = null,
        recurringActionType: RecurringActionType = RecurringActionType.REGISTER
    ): Single<CreatePreOrderResponse> {
        val request = CreatePreOrderRequest(
            bankCode = bankCode,
            checksum = order.checksum,
            orderInfo = order.orderInfo,
            paymentMethod = method.paymentMethodType,
            tokenInfo = TokenizationInfo(authToken = authToken, paymentTokenId = paymentToken?.paymentTokenId),
            recurringActionType = recurringActionType.value
        )
        return paymentRepo.createPreOrder(service, request).map { it as CreatePreOrderResponse }
    }

    /**
     * The banks that support the method for the SDK's item and transaction type; with a bank code
     * only the bank of that code.
     */
    fun getBanks(method: PaymentMethod, bankCode: String, cashAmount: Double?): Single<List<Bank>> {
        val option = WellarenPaymentSDK.instance.getPaymentOption()
        val request = SupportedBankRequest(method.type, option.itemCode, option.transactionType.value)
        paymentRepo.prepareServices(request)
        return paymentRepo.apiService.getSupportedBanks(request).compose(RxUtils.applySingleIoTransformer())
            .map { banks -> if (bankCode.isEmpty()) banks else banks.filter { it.bankCode == bankCode } }
    }

    init {
        this.paymentRepo = paymentRepo
        this.paymentPreferences = paymentPreferences
    }
}

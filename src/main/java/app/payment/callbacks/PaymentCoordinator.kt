/*
 * Builds the fee, voucher-reservation and enrollment requests of a card payment from the finished
 * payment info and sends them through PaymentClient. fetchPaymentFee and enrollPayment turn both
 * outcomes into a Kotlin Result, so a failed call still reaches subscribers as a normal emitted
 * value rather than an error signal. reserveVoucher returns the client's Single as it is, so its
 * errors stay errors.
 */
package app.payment.callbacks

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import flow.FinishPaymentInfo
import payment.PaymentClient
import ui.PaymentResponseMapper
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AuthenticationInfo
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CardInfo
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.CustomerContact
import vn.wellaren.paymentsdk.data.model.EnrollPaymentRequest
import vn.wellaren.paymentsdk.data.model.InstallmentInfo
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.ProcessingInfo
import vn.wellaren.paymentsdk.data.model.RecurringInfo
import vn.wellaren.paymentsdk.data.model.ReserveVoucherRequest
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse
import vn.wellaren.paymentsdk.data.model.TokenizationInfo
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse

/**
 * paymentOption supplies the item code, shop id and transaction type of the fee request.
 */
class PaymentCoordinator(
    private val paymentOption: PaymentOption,
    private val paymentRepo: PaymentClient
) {

    val eventSubject: PublishSubject<Any> = PublishSubject.create<Any>()


    val errorSubject = PublishSubject.create<Any>()
    fun fetchPaymentFee(
        paymentInfo: FinishPaymentInfo,
        verifyVoucherResponse: VerifyVoucherResponse
    ): Single<*> {
        val cardInfo = paymentInfo.cardInfo
        // Installment payments send the full card number. Every other method sends only the card
        // prefix.
        val cardNumber =
            if (paymentInfo.method is PaymentMethod.Installment) cardInfo.cardNumber else cardInfo.cardPrefix

        val bankCode = cardInfo.bankCode
        val paymentMethod = paymentInfo.method.type
        // Only the first verified voucher is deducted, and a missing list or amount counts as
        // zero. For example, cashAmount 500000 with a first voucher of 50000 gives 450000, and
        // with no voucher it stays 500000.
        val paidAmount =
            paymentInfo.preOrderResponse.cashAmount - (verifyVoucherResponse.verifyVoucherInfo?.firstOrNull()?.amount).orZero()
        val itemCode = paymentOption.itemCode
        // This is null when the bank fee has no installment fee info, so non-installment payments
        // send no period.
        val requestedTime: Int? = paymentInfo.bankFee.installmentFeeInfo?.installmentPeriod
        val cardType = cardInfo.cardType
        val accountNo = cardInfo.cardCode
        val transactionType = paymentOption.transactionType.value
        val shopId = paymentOption.shopId

        // On success this emits Result.success of a Pair holding the voucher response and the fee,
        // so later steps receive both together. Any error is emitted as Result.failure instead.
        return paymentRepo.calculateFee(
            PaymentFeeRequest(
                bankCode = bankCode,
                cardType = cardType,
                cashAmount = paidAmount,
                itemCode = itemCode,
                cardNumber = cardNumber,
                installmentPeriod = requestedTime,
                cardCode = accountNo,
                paymentMethod = paymentMethod,
                transactionType = transactionType,
                shopId = shopId,
                orderResponse = paymentInfo.preOrderResponse
            )
        ).map { fee -> Result.success(verifyVoucherResponse to fee) }.onErrorReturn { error ->
            Result.failure(error)
        }
    }
    /**
     * Reserves the applied voucher for the pre-order (its id and checksum) paid by this card or
     * token; the answer is the ReserveVoucherResponse the enroll request then carries.
     */
    fun reserveVoucher(paymentInfo: FinishPaymentInfo, verifyVoucherResponse: VerifyVoucherResponse): Single<*> {
        val preOrder = paymentInfo.preOrderResponse
        // The first five request values are positional and depend on the constructor's parameter
        // order. Only the verified vouchers are passed by name.
        return paymentRepo.reserveVoucher(
            ReserveVoucherRequest(
                preOrder.preOrderId, preOrder.preOrderIDChecksum, paymentInfo.cardInfo.cardPrefix,
                paymentInfo.method.type, paymentInfo.cardInfo.bankCode, paymentInfo.tokenizationInfo,
                vouchersVerified = verifyVoucherResponse.verifyVoucherInfo
            )
        )
    }

    fun enrollPayment(
        orderResponse: CreatePreOrderResponse,
        method: PaymentMethod,
        contactInfo: CustomerContact,
        cardInfo: CardInfo,
        fee: BankFee,
        tokenizationInfo: TokenizationInfo,
        authenticationInfo: AuthenticationInfo?,
        processingInfo: ProcessingInfo?,
        installmentInfo: InstallmentInfo?,
        reserveVoucherResponse: ReserveVoucherResponse?,
        recurringInfo: RecurringInfo?,
        metaData: Map<String, Any?>?,
        extraData: Map<String, Any?>?,
        requestId: String?
    ): Single<*> {
        // The transaction type comes from the SDK singleton's payment option, not from this
        // class's paymentOption.
        val request = EnrollPaymentRequest.create(
            orderResponse = orderResponse,
            paymentMethod = method.paymentMethodType,
            feeInfo = fee.feeInfo,
            customerContact = contactInfo,
            cardInfo = cardInfo,
            tokenInfo = tokenizationInfo,
            authentication = authenticationInfo,
            processingInfo = processingInfo,
            installmentInfo = installmentInfo,
            voucher = reserveVoucherResponse,
            recurringInfo = recurringInfo,
            transactionType = WellarenPaymentSDK.instance.getPaymentOption().transactionType,
            enrollInfoEx = extraData as Map<String, String>?,
            requireInfos = metaData as Map<Int, String>?
        )

        // The caller's request id, which may be null, is set after create and not passed into it.
        request.requestId = requestId

        // also set to body request
        request.apply {
            this.requestId = this.requestId
            // The trace id and SDK user id are copied from the repository onto each request.
            this.traceId = paymentRepo.traceId
            this.setSdkUserId(paymentRepo.sdkUserId)
        }

        // PaymentResponseMapper is used as the flatMap function, built from app resources and the
        // request's card info. Errors from the enroll call or from the mapper both end up as
        // Result.failure.
        return paymentRepo.apiService.enroll(request)
                .flatMap(
                        PaymentResponseMapper(
                                paymentRepo.context.resources,
                                request.cardInfo
                        )
                )
                .map { response -> Result.success(response) }
                .onErrorReturn { error -> Result.failure(error) }
    }
}

/*
 * Converts the result of a payment step into the value the next stage needs. caseIndex picks one
 * of five conversions, and the three untyped fields are cast differently in each. Case 0 bundles a
 * pre-order response with its method and bank, and case 1 validates a chosen bank into a UI
 * action. Cases 2 and 3 turn a pre-order into Observables of confirmation and QR state, and the
 * default case checks a verified voucher. The field types must match the case, or the casts throw.
 */
package app.handler

import android.os.Parcelable
import app.state3.BankAmountAction
import app.state3.BankLimitAction
import app.state3.BankPeriodAction
import app.state3.BankSelectedAction
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import app.dispatch2.OrderRequestParams
import qrcode.QrCodeRenderer
import app.home.payment.ForwardingFunction
import app.home.payment.QrBitmapMapper
import app.payment.state3.QrCodeReadyState
import app.payment.flow3.PaymentUseCase
import vn.wellaren.core.ext.orZero
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.exception.ApplyPromotionFailureException
import vn.wellaren.paymentsdk.data.exception.InvalidPromotionAmountException
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentSystemsInfo
import vn.wellaren.paymentsdk.data.model.QrFormatType
import vn.wellaren.paymentsdk.data.model.QrSettingResponse
import vn.wellaren.paymentsdk.data.model.VerifyVoucherRequest
import vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse
import voucher.VoucherBannerLoader
import voucher2.VoucherVerifiedAction
import voucher2.VoucherVerifyErrorAction

class ResponseMapper(
    private val context: Any?,
    private val data: Any?,
    private val extra: Parcelable?,
    private val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * Builds case 1 with the method as context, the use case as data and the bank as extra.
     */
    constructor(bank: Bank, paymentUseCase: PaymentUseCase, method: PaymentMethod) :
        this(method, paymentUseCase, bank, 1)

    /**
     * Builds the voucher case with the request as context, the loader as data and the optional
     * bank as extra.
     */
    constructor(request: VerifyVoucherRequest, bank: Bank?, loader: VoucherBannerLoader) :
        this(request, loader, bank, 4)

    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            // The method's copy is called with the bank list, while the response and bank pass
            // through unchanged.
            0 -> return Triple(
                (input as CreatePreOrderResponse), (context as PaymentMethod).copy((data as List<
                        Bank>)),
                extra as Bank
            )
            1 -> {
                val paymentMethod = input as PaymentMethod
                val selectedMethod = context as PaymentMethod
                val bank = extra as Bank
                // Only installment input is checked, in the order minimum, maximum, period, and
                // the first failure becomes the returned action. Missing min or max amounts are
                // reported as 0.0.
                if (paymentMethod is PaymentMethod.Installment) {
                    if (!bank.validMinAmountInstallment) return BankAmountAction(
                        bank.bankName,
                        bank.minAmount ?: 0.0
                    )
                    if (!bank.validMaxAmountInstallment) return BankLimitAction(
                        bank.bankName,
                        bank.maxAmount ?: 0.0
                    )
                    val paymentUseCase = data as PaymentUseCase
                    // A period of zero or less skips the check. With period 6 and a bank whose
                    // periodDetails is null, the result is BankPeriodAction with "6".
                    if (paymentUseCase.paymentOption.period > 0 && (bank.periodDetails
                            ?: emptyList()).none { it.period == paymentUseCase.paymentOption.period }
                    ) return BankPeriodAction(
                        bank.bankName,
                        paymentUseCase.paymentOption.period.toString()
                    )
                }
                // Reached by non-installment input and by installment banks that pass every check.
                // It carries the constructor's method, not the input one.
                return BankSelectedAction(selectedMethod, bank)
            }
            2 -> {
                val preOrderResponse = input as CreatePreOrderResponse
                val preOrderRequest = data as CreatePreOrderRequest
                val params = context as OrderRequestParams
                val confirmAction = params.observePreOrder(preOrderRequest.paymentSystemsInfo, preOrderResponse)
                // Whether the first supported QR belongs to eco system 4
                val isQrEcoSystem =
                    preOrderResponse.supportedQRs?.firstOrNull()?.ecoSystemId == 4
                // concat subscribes to the QR-setting stream only after the confirmation stream
                // completes, so QR setting always follows confirmation.
                return Observable.concat(
                    confirmAction,
                    params.observeQrSetting(isQrEcoSystem, extra as QrSettingResponse?)
                )
            }
            3 -> {
                val preOrderResponseData = input as CreatePreOrderResponse
                val firstQr =
                    preOrderResponseData.supportedQRs?.firstOrNull()
                // Only the first supported QR is used. With no QRs, qrType is null and the else
                // branch emits a QR state with no value or bitmap.
                val qrType = firstQr?.qrType
                val params2 = context as OrderRequestParams
                val qrValue = firstQr?.qrValue ?: ""
                val systemsInfo = extra as PaymentSystemsInfo
                val orderResponse = data as CreatePreOrderResponse
                // LINK loads on the IO scheduler and maps a load failure to a state instead of an
                // error.
                return when (qrType) {
                    // The QR value is an image location to download
                    QrFormatType.LINK -> {
                        (params2.imageService as ImageService).loadImage(qrValue)
                            .subscribeOn(Schedulers.io())
                            .map(ForwardingFunction(QrBitmapMapper(qrValue, orderResponse, systemsInfo, 0), 6))
                            .onErrorReturn(ForwardingFunction(QrBitmapMapper(qrValue, orderResponse, systemsInfo, 1), 7))
                    }
                    // The QR value is rendered into a bitmap locally
                    QrFormatType.STRING -> {
                        // createQrCode runs when this case is invoked, not on subscription,
                        // because just receives an already built value.
                        Observable.just(
                            QrCodeReadyState(
                                qrValue,
                                (params2.qrRenderer as QrCodeRenderer).createQrCode(qrValue),
                                orderResponse,
                                systemsInfo
                            )
                        )
                    }
                    else -> {
                        Observable.just(QrCodeReadyState(null, null, orderResponse, systemsInfo))
                    }
                }
            }
            else -> {
                val voucherResponse = input as VerifyVoucherResponse
                val voucherInfo = voucherResponse.verifyVoucherInfo
                // A null or empty verifyVoucherInfo skips to ApplyPromotionFailureException at the
                // end.
                if (voucherInfo != null && voucherInfo.isNotEmpty()) {
                    val voucherPaymentMethod =
                        (context as VerifyVoucherRequest).paymentMethod
                    val loader = data as VoucherBannerLoader
                    // Any payment method other than 5, or none, accepts the voucher at once. The
                    // response is published to the loader's bannerSubject before the action is
                    // returned.
                    if (voucherPaymentMethod == null || voucherPaymentMethod != 5) {
                        loader.bannerSubject.onNext(voucherResponse)
                        return VoucherVerifiedAction(voucherResponse)
                    }
                    val bank = extra as Bank?
                    val minAmount = bank?.minAmount.orZero()
                    val maxAmount = bank?.maxAmount.orZero()
                    // Example: an orderCash of 500000 minus a first voucher amount of 50000 gives
                    // 450000. That amount is accepted only if it lies within the bank's min and
                    // max inclusive. A rejection reports the minimum even when the maximum was
                    // exceeded.
                    val promoAmount =
                        context.orderCash.orZero() -
                            voucherResponse.verifyVoucherInfo!!.first().amount.orZero()
                    return if (promoAmount >= minAmount && promoAmount <= maxAmount) {
                        loader.bannerSubject.onNext(voucherResponse)
                        VoucherVerifiedAction(voucherResponse)
                    } else VoucherVerifyErrorAction(
                        InvalidPromotionAmountException(
                            bank?.minAmount.orZero()
                        )
                    )
                }
                return VoucherVerifyErrorAction(ApplyPromotionFailureException.INSTANCE)
            }
        }
    }
}

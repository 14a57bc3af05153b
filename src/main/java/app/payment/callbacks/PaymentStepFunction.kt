/*
 * Maps one upstream value to the next payment step. It uses four untyped slots whose meaning
 * depends on the kind: a payment request for a confirm state, a QR payment for a QR settings
 * response, a supported-bank list for a feature flag, or a back-stack push. Every slot is cast
 * only inside invoke, so a value of the wrong type for the kind fails there with
 * ClassCastException and not at construction.
 */
package app.payment.callbacks

import vn.wellaren.core.util.RxUtils
import android.os.Bundle
import app.payment.state.PaymentConfirmViewState
import dispatch.createPayment
import app.di.BankCodeFinder
import app.di.PaymentInteractor
import app.di.PaymentMethodTransformer
import app.di.PromotionFilterTransformer
import interactor.RxFunctionAdapter
import io.reactivex.Single
import kotlin.jvm.internal.Ref
import navigation.BackStackEntry
import navigation.Destination
import navigation.NavigationHost
import paymentsystems.toPaymentSystemsInfo
import app.payment.PaymentMapper
import vn.wellaren.model.Order
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AuthenticationType
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.QrSettingResponse
import vn.wellaren.paymentsdk.data.model.SDKTransactionType
import vn.wellaren.paymentsdk.data.model.SupportedBankRequest

class PaymentStepFunction(private val source: Any?,
                          private val target: Any?,
                          private val text: Any?,
                          private val amount: Any?,
                          private val kind: Int) : (Any?) -> Any? {
    /**
     * Builds kind 2. Note the slot order: the method goes in target, the bank code in text and the
     * shipping fee in amount.
     */
    constructor(receiver: WellarenPaymentSDK, bankCode: String, paymentMethod: PaymentMethod, shippingFee: Double?) : this(receiver, paymentMethod, bankCode, shippingFee, 2)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = p1 as PaymentConfirmViewState
                val receiver = (target as CheckoutPresenter)
                val paymentFinishInfo = state.finish ?: throw IllegalArgumentException("Required value was null.")
                val bankFee = state.getBankFee() ?: throw IllegalArgumentException("Required value was null.")
                // source holds the authentication type whose code is passed to the request, and
                // text and amount go on as the nullable extUserId and type.
                return receiver.createPaymentRequest((source as AuthenticationType).code, paymentFinishInfo, bankFee = bankFee, extUserId = text as String?, type = amount as String?).compose(receiver.progressService.applySingleLoading())
            }
            1 -> {
                val result = p1 as QrSettingResponse
                val single = (source as WellarenPaymentSDK).getInteractor().createPayment((target as PaymentOption).service, method = (text as PaymentMethod.QRCode), order = (amount as Order), paymentSystemsInfo = toPaymentSystemsInfo(result.paymentSystems))
                // The created payment's value is mapped through a callback that holds the QR
                // settings response.
                return single.map(RxFunctionAdapter(CallbackFunction(result, 5), 6))
            }
            2 -> {
                val isSupportedBankEnabled = p1 as Boolean
                // When the supported-bank flag is false, this kind returns an empty list and makes
                // no network call.
                return if (isSupportedBankEnabled) {
                    val receiver = source as WellarenPaymentSDK
                    val interactor = receiver.getInteractor()
                    val itemCode = receiver.paymentOption?.itemCode
                    // A missing payment option or transaction type falls back to UNKNOWN, while
                    // itemCode simply stays null.
                    val transactionType = receiver.paymentOption?.transactionType ?: SDKTransactionType.UNKNOWN
                    val interactorImpl = interactor as PaymentInteractor
                    val bankCode = text as String
                    val paymentMethod = target as PaymentMethod
                    val request = SupportedBankRequest(paymentMethod.type, itemCode, transactionType.value)
                    val client = interactorImpl.paymentRepo
                    // prepareServices gets the same request object before it is sent.
                    client.prepareServices(request)
                    // Fetches on an IO scheduler, applies the method and promotion transformers,
                    // then maps the result by looking up the given bank code. Any error becomes a
                    // returned value, so the Single does not fail.
                    client.apiService.getSupportedBanks(request).compose(RxUtils.applySingleIoTransformer()).compose(PaymentMethodTransformer(0, amount as Double?, paymentMethod)).compose(PromotionFilterTransformer(interactorImpl, paymentMethod, 0)).flatMap(PaymentMapper(BankCodeFinder(bankCode, 0), 28)).onErrorReturn(RxErrorMapper(27))
                } else {
                    Single.just(emptyList<Any>())
                }
            }
            else -> {
                // Sets the shared flag to true before the destination is added to the back stack
                // with the given Bundle, the entry and an empty list.
                val paymentInteractionConfig = p1 as BackStackEntry
                (source as Ref.BooleanRef).element = true
                (target as NavigationHost).addEntryToBackStack((text as Destination), (amount as Bundle?), paymentInteractionConfig, emptyList())
                // Unit is returned because the function type requires a value.
                return Unit
            }
        }
    }
}

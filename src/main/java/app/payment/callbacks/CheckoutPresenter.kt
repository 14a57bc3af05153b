/*
 * Connects the payment-confirmation screen's clicks, text input and fragment subjects into Rx
 * streams that are all subscribed in one call and rendered through a single RenderConsumer, while
 * a companion helper builds the payment enrollment request. Each stream maps its events through a
 * numbered PaymentStepHandler, RxWrapperFunction or RxErrorMapper. Streams whose steps return
 * Singles use switchMapSingle, so a newer event cancels the pending one, and several streams move
 * their results to the main thread before rendering. The presenter holds the order reference,
 * reserved voucher and installment registration as mutable fields, and the request builder reads
 * them together with the store's PaymentConfirmViewState.
 */
package app.payment.callbacks

import app.dispatch.MultiCallback
import app.app.dispatch.PredicateWrapper
import mapper.ResultMapper
import mvi.BaseCallback
import mvi.BasePresenter2
import app.payment.confirm.PaymentConfirmFragment
import flow.FinishPaymentInfo
import app.payment.state.PaymentConfirmViewState
import app.storage.PaymentPreferences
import store.ActionStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import vn.wellaren.core.ext.checkChanges
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.ext.textChanges
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AuthenticationInfo
import vn.wellaren.paymentsdk.data.model.BankFee
import vn.wellaren.paymentsdk.data.model.CreatePreOrderResponse
import vn.wellaren.paymentsdk.data.model.EnrollAction
import vn.wellaren.paymentsdk.data.model.InstallmentRegisterResponse
import vn.wellaren.paymentsdk.data.model.PaymentOption
import vn.wellaren.paymentsdk.data.model.PaymentResponse
import vn.wellaren.paymentsdk.data.model.ProcessingInfo
import vn.wellaren.paymentsdk.data.model.ReserveVoucherResponse

/**
 * The dispatcher is not kept as a property; it only seeds the ActionStore created in init.
 */
class CheckoutPresenter(
    dispatcher: ResultMapper,
    val progressService: ProgressService,
    val subjects: PaymentCoordinator,
    val paymentOption: PaymentOption,
    val preference: PaymentPreferences
) :
    BasePresenter2() {
    /**
     * Every input stream is subscribed in one subscribeAll call, so the view's binding must
     * already be inflated and getProcessFinishArgs must return non-null, or the !! throws.
     */
    override fun attachView(view: BaseCallback) {
        super.attachView(view)
        // Smart-casts view for the rest of the method; a view that is not a WellarenCallback
        // throws ClassCastException before any stream is built.
        view as WellarenCallback
        // Only PaymentConfirmFragment is supported; any other WellarenCallback fails this cast with a
        // ClassCastException.
        val binding = (view as PaymentConfirmFragment).binding
        // Shared unit for the 1000 ms click throttles and the 150 ms text samples below.
        val timeUnit = TimeUnit.MILLISECONDS
        // The process-finish args are wrapped with Observable.just, so that stream emits once, and
        // it loads settings only if PaymentStepHandler step 9 accepts the args. Both confirm
        // buttons use throttleFirst(1000 ms), so a second tap within one second is dropped. The
        // phone and email fields are sampled every 150 ms and startWith their current trimmed
        // text, so their handlers see the initial value before any typing.
        subscribeAll(
            listOf(
                Observable.just(view.getProcessFinishArgs()!!)
                    .filter(PredicateWrapper(PaymentStepHandler(this, 9), 9))
                    .flatMap(observable(RxWrapperFunction(SettingsLoader(this), 0))),
                binding.btnConfirmGoNext.root.clicks()
                    .throttleFirst(1000L, timeUnit)
                    .map(RxErrorMapper(4)),
                view.voucherVerifiedSubject.hide().map(RxWrapperFunction(PaymentStepHandler(this, 18), 6)),
                view.vouchersUpdatedSubject.hide().map(RxWrapperFunction(PaymentStepHandler(this, 14), 8)),
                view.voucherDeselectedSubject.hide().map(RxWrapperFunction(PaymentStepHandler(this, 0), 7)),
                subjects.eventSubject.hide().map(RxErrorMapper(0)),
                binding.confirmTotalAmount.btnConfirm.clicks()
                    .throttleFirst(1000L, timeUnit)
                    .map(RxWrapperFunction(PaymentStepHandler(this, 4), 9))
                    .switchMapSingle(single(RxErrorMapper(5)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.webResultSubject.hide().map(RxWrapperFunction(PaymentStepHandler(this, 11), 10))
                    .switchMapSingle(single(RxWrapperFunction(PaymentStepHandler(this, 13), 11)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.requestPermissionSubject.hide()
                    .switchMapSingle(single(RxWrapperFunction(PaymentStepHandler(this, 8), 14)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.refreshSubject.hide()
                    .flatMap(observable(RxWrapperFunction(PaymentStepHandler(this, 3), 16)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.closeSubject.hide()
                    .flatMap(observable(RxWrapperFunction(PaymentStepHandler(this, 2), 15)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.actionSubject.hide().filter(MultiCallback(6))
                    .flatMap(observable(RxWrapperFunction(PaymentStepHandler(this, 16), 1)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.confirmSubject.hide().filter(MultiCallback(7))
                    .flatMap(observable(RxWrapperFunction(PaymentStepHandler(this, 17), 2)))
                    .observeOn(AndroidSchedulers.mainThread()),
                subjects.errorSubject.hide().map(RxErrorMapper(1)),
                view.verifiedSubject.hide().map(RxWrapperFunction(PaymentStepHandler(this, 5), 5))
                    .switchMapSingle(single(RxWrapperFunction(PaymentStepHandler(this, 7), 12)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.voucherSubject.hide().switchMapSingle(single(RxErrorMapper(6))),
                view.verifySubject.hide().switchMapSingle(single(RxErrorMapper(8))),
                binding.termsRow.checkBox.checkChanges()
                    .map(RxWrapperFunction(PaymentStepHandler(this, 15), 13))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.termsSubject.hide().switchMapSingle(single(RxErrorMapper(7))),
                binding.confirmInputAccountGroup.inputPhone.textChanges().sample(150L, timeUnit)
                    .startWith(binding.confirmInputAccountGroup.inputPhone.text.toString().trim())
                    .flatMap(observable(RxWrapperFunction(PaymentStepHandler(this, 10), 3)))
                    .observeOn(AndroidSchedulers.mainThread()),
                binding.confirmInputAccountGroup.inputEmail.textChanges().sample(150L, timeUnit)
                    .startWith(binding.confirmInputAccountGroup.inputEmail.text.toString().trim())
                    .flatMap(observable(RxWrapperFunction(PaymentStepHandler(this, 1), 4)))
                    .observeOn(AndroidSchedulers.mainThread()),
                view.cvvSubject.hide().flatMap(observable(RxErrorMapper(2))),
                view.otpSubject.hide().map(RxErrorMapper(3))
            ), RenderConsumer(view, 1)
        )
    }

    /**
     * Resolved on first access rather than at construction, so the SDK core component only has to
     * exist by the time something reads it.
     */
    val coreComponent by lazy { WellarenPaymentSDK.coreComponent }
    /**
     * Passed as the last argument of every enrollment request built by createPaymentRequest; it is
     * null until assigned.
     */
    var orderRef: String? = null
    /**
     * When set and the state says a promotion applies, its orderInfo replaces the pre-order
     * response in the request; it is also sent as the voucher argument whether or not a promotion
     * applies.
     */
    var reserveVoucher: ReserveVoucherResponse? = null
    var installmentRegister: InstallmentRegisterResponse? = null

    /**
     * The store is created at construction, before attachView can subscribe any stream, and it
     * starts from PaymentConfirmViewState.EMPTY.
     */
    init {
        store = ActionStore(dispatcher, PaymentConfirmViewState.EMPTY)
    }

    companion object {
        /**
         * Builds one enrollment call from the finish info, the store's current state and the
         * presenter's fields, and returns the Single from subjects.enrollPayment. The card info is
         * copied with the bank fee's onUsBankCode, the current payment response's tokenization
         * info takes precedence over the finish info, and save-card requests add TOKEN_CREATE
         * after VALIDATE_CONSUMER_AUTHENTICATION. The map is forwarded only when type is 9040; any
         * other type sends null in its place.
         */
        fun createPaymentRequest(
            presenter: CheckoutPresenter,
            type: Int,
            finish: FinishPaymentInfo,
            otp: String? = null,
            map: Map<String, Any>? = null,
            bankFee: BankFee,
            customerEmail: String? = null,
            customerPhone: String? = null
        ): Single<*> {
            // Null before any payment response is stored; each response?. read below then falls
            // back to the finish info or passes null.
            val response: PaymentResponse? =
                (presenter.store.state as PaymentConfirmViewState).paymentResponse
            // Example: a promotion applies and a reserved voucher has orderInfo set, which gives
            // that orderInfo; a voucher with null orderInfo, no voucher, or no applicable
            // promotion each give finish.preOrderResponse.
            val orderInfo: CreatePreOrderResponse =
                if ((presenter.store.state as PaymentConfirmViewState).isPromotionApplicable) {
                    val voucher = presenter.reserveVoucher
                    if (voucher != null) {
                        voucher.orderInfo ?: finish.preOrderResponse
                    } else finish.preOrderResponse
                } else finish.preOrderResponse
            // The order info is copied with paymentOption's itemCode, so the request's item code
            // always comes from paymentOption rather than from the pre-order.
            return presenter.subjects.enrollPayment(
                orderInfo.copy(itemCode = presenter.paymentOption.itemCode),
                finish.method,
                finish.contactInfo,
                finish.cardInfo.copy(
                    onUsBankCode = bankFee.onUsBankCode
                ),
                bankFee,
                response?.tokenizationInfo ?: finish.tokenizationInfo,
                AuthenticationInfo(
                    customerEmail,
                    customerPhone,
                    finish.cardInfo.cardHolderName,
                    otp,
                    response?.secureInfo?.originAuthType,
                    type,
                    response?.secureInfo?.authReferenceID,
                    response?.secureInfo?.authData
                ),
                ProcessingInfo(
                    if (finish.cardInfo.requireSaveCard) listOf(
                        EnrollAction.VALIDATE_CONSUMER_AUTHENTICATION, EnrollAction.TOKEN_CREATE
                    ) else listOf(EnrollAction.VALIDATE_CONSUMER_AUTHENTICATION),
                    response?.bankDepositCode
                ),
                response?.installmentInfo,
                presenter.reserveVoucher,
                orderInfo.infoEx?.recurringInfo,
                response?.enrollInfoEx,
                if (type == 9040) map else null,
                presenter.orderRef
            )
        }
    }
}

/** The presenter's Rx steps answer Singles and Observables typed Any; these give them the types the operators take. */
@Suppress("UNCHECKED_CAST")
private fun <T> single(f: io.reactivex.functions.Function<Any, Any>) =
    f as io.reactivex.functions.Function<T, io.reactivex.SingleSource<Any>>

/**
 * Same unchecked cast as single, for the flatMap steps; a step that returns something other than
 * an ObservableSource fails only at runtime, when an event reaches it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> observable(f: io.reactivex.functions.Function<Any, Any>) =
    f as io.reactivex.functions.Function<T, io.reactivex.ObservableSource<Any>>

/*
 * Drives three payment screens from one presenter, where the constructor called fixes mode and
 * with it the branch taken in attachView, detachView and dispose2. Mode 0 serves the customer info
 * screen and turns customer info into fee requests through requestFee, mode 1 serves payment
 * method selection, and mode 2 serves the QR code screen. Each branch casts the attached view to
 * its fragment, reads its parcelable arguments, builds RxJava streams from the fragment's subjects
 * and clicks, and passes them to subscribeAll with an ActionHandler on the view. dataSource and
 * paymentOption hold different types per mode, so any cast of them is valid only in the matching
 * mode.
 */
package payment.process

import android.content.ContentResolver
import androidx.core.os.BundleCompat
import app.payment.callbacks.ActionHandler
import app.binding.PaymentQrCodeBinding
import app.payment.data.OrderRepositoryWrapper
import app.home.payment.PaymentCallback
import payment.select.ErrorMapper
import mvi.BaseCallback
import mvi.BasePresenter2
import flow.CustomerPaymentInfo
import flow.QrPaymentInfo
import flow.SelectPaymentMethodArgs
import app.payment.flow3.FeeRequestLambda
import app.home.payment.ForwardingFunction
import app.home.payment.QrPaymentFlowFunction
import app.payment.flow3.LoadMethodDetails
import app.payment.flow3.PaymentActionHandler
import app.payment.flow3.PaymentUseCase
import app.payment.flow3.ResultMapper
import app.payment.flow3.SwitchMapper
import app.payment.parcel.OrderList
import payment.flow.PaymentProcessFragment as PaymentMethodFragment
import app.paymentprocess.PaymentProcessFragment
import app.payment.result2.FeeDefaults
import app.payment.state3.PaymentQrCodeViewState
import app.qr.QrCodeFragment
import payment.installment.DispatchFunction
import payment.process.FlowFilter
import app.state3.PaymentMethodViewState
import store.ActionStore
import app.state3.PaymentStateReducer
import app.state2.StateHandler
import app.dispatch2.OrderRequestParams
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import payment.PaymentClient
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.data.model.PaymentFeeRequest
import vn.wellaren.paymentsdk.data.model.PaymentOption

class PaymentProcessPresenter : BasePresenter2 {

    /**
     * Set once by the constructor: 0 for fee calculation, 1 for method selection, 2 for the QR
     * code screen; attachView sends every value other than 0 or 1 to the QR branch.
     */
    val mode: Int
    /**
     * Holds a ContentResolver in mode 2, a PaymentUseCase in mode 1 and an OrderRepositoryWrapper
     * in mode 0; requestFee casts it to OrderRepositoryWrapper, which only the mode 0 constructor
     * stores.
     */
    val dataSource: Any
    val progressService: ProgressService
    /**
     * A PaymentOption in modes 0 and 1, but the OrderRequestParams in mode 2.
     */
    val paymentOption: Any

    // Mode 2: payment info screen
    constructor(
        reducer: StateHandler,
        service: ProgressService,
        contentResolver: ContentResolver,
        orderRequestParams: OrderRequestParams
    ) {
        mode = 2
        dataSource = contentResolver
        progressService = service
        // In this mode paymentOption holds the order request, so requestFee, which casts it to
        // PaymentOption, must not be reached from here.
        paymentOption = orderRequestParams
        // The initial state type must match what dispose2 reads back, since it casts the state to
        // PaymentQrCodeViewState in this mode.
        store = ActionStore(reducer, PaymentQrCodeViewState.INITIAL)
    }

    // Mode 1: payment method selection
    constructor(
        useCase: PaymentUseCase,
        service: ProgressService,
        paymentOption: PaymentOption,
        reducer: PaymentStateReducer
    ) {
        mode = 1
        dataSource = useCase
        progressService = service
        this.paymentOption = paymentOption
        // dispose2 casts the state to PaymentMethodViewState in this mode, so it must start, and
        // stay, of that type.
        store = ActionStore(reducer, PaymentMethodViewState.EMPTY)
    }

    // Mode 0: fee calculation for the customer info screen
    constructor(
        reducer: StateHandler,
        service: ProgressService,
        feeSource: OrderRepositoryWrapper,
        paymentOption: PaymentOption
    ) {
        mode = 0
        progressService = service
        dataSource = feeSource
        this.paymentOption = paymentOption
        // Mode 0 starts from FeeDefaults, and dispose2 makes no cast of the state in this mode.
        store = ActionStore(reducer, FeeDefaults)
    }

    /**
     * In every branch super.attachView runs before any stream is built, and subscribeAll is called
     * last with all of that branch's streams and one ActionHandler.
     */
    override fun attachView(view: BaseCallback) {
        when (mode) {
            0 -> {
                val feeView = view as PaymentProcessView
                super.attachView(feeView)

                // The same view object is cast again to the fragment type, so it must be both a
                // PaymentProcessView and a PaymentProcessFragment, or a ClassCastException is
                // thrown.
                val feeFragment = view as PaymentProcessFragment
                val feeArgs = feeFragment.arguments
                // Null when there is no arguments bundle; otherwise the parcelable stored under
                // the customer info key, which is also null when that key is absent.
                val argInfo: CustomerPaymentInfo? = if (feeArgs != null) {
                    BundleCompat.getParcelable(feeArgs, "py_payment_process_customer_info", CustomerPaymentInfo::class.java)
                } else {
                    null
                }

                // Both handlers call requestFee in the same way; their mode argument does not
                // change the result.
                val feeMapper = ProcessDataHandler(this, 1)
                val argsMapper = ProcessDataHandler(this, 0)

                val paymentInfoEvents: Observable<CustomerPaymentInfo?> = Observable.just(argInfo)
                val argsObservable: Observable<CustomerPaymentInfo> = feeFragment.customerInfoSubject.value.hide() as Observable<CustomerPaymentInfo>

                // The argument info yields one fee request at attach time and each later value
                // from customerInfoSubject yields another; flatMapSingle lets these requests
                // overlap, so results can arrive in a different order than their inputs.
                val paymentFlow = paymentInfoEvents.flatMapSingle(DispatchFunction<SingleSource<Any>>(feeMapper, 16))
                val methodSelectionFlow = argsObservable.flatMapSingle(DispatchFunction<SingleSource<Any>>(argsMapper, 17))

                subscribeAll(listOf(paymentFlow, methodSelectionFlow), ActionHandler(feeView, 18))
            }
            1 -> {
                val methodView = view as PaymentProcessView
                super.attachView(methodView)

                var selectionArgs: SelectPaymentMethodArgs? = null
                val methodFragment = view as PaymentMethodFragment
                val methodArgs = methodFragment.arguments
                if (methodArgs != null) {
                    selectionArgs = androidx.core.os.BundleCompat.getParcelable(methodArgs, "py_payment_process_payment_method", SelectPaymentMethodArgs::class.java)
                }

                // With no arguments or no navigation option, an empty OrderList with a null first
                // field is used, so the initial dispatch still gets an event.
                val initialEvent = selectionArgs?.navigationOption ?: OrderList(null, emptyList())

                val initialFlow = Observable.just(initialEvent)
                    .flatMapSingle(DispatchFunction<SingleSource<Any>>(PaymentActionHandler(this, 6), 28))
                    .observeOn(AndroidSchedulers.mainThread())
                // Debounce keeps only the last action of a burst: two actions 100 ms apart emit
                // just the second, 150 ms after it arrived.
                val debouncedActions: Observable<Any> = methodFragment.actionSubject.debounce(150L, TimeUnit.MILLISECONDS).hide()

                val actionFlow = debouncedActions.map(ResultMapper(5)).observeOn(AndroidSchedulers.mainThread())
                val parsedEvents = methodFragment.getFilteredEvents()
                // The tapped row's position is reduced first (IntResult), so the steps below read the tapped method.
                val indexFlow = methodFragment.selectMethodSubject.hide().map { app.state3.IntResult(it as Int) }
                // A tapped saved card is reduced as the token selection (TokenSelectedAction), which opens its order.
                val tokenFlow = methodFragment.selectTokenSubject.hide().map { app.payment.flow3.PaymentStateMapper.tokenPairMapper(it) }

                val parseHandler = PaymentActionHandler(this, 2)
                val parseMapper = DispatchFunction<Any>(parseHandler, 29)
                val parsedFlow = parsedEvents.map(parseMapper)

                val selectionHandler = PaymentActionHandler(this, 3)
                // Parsed events are first mapped synchronously by one handler, then each mapped
                // value starts a Single through the selection handler.
                val selectionFlow = parsedFlow.flatMapSingle(SwitchMapper(selectionHandler, 0) as Function<Any?, SingleSource<Any>>)

                val stateChangesToInfo = methodFragment.stateToInfoSubject.hide()
                val stateToInfoHandler = PaymentActionHandler(this, 7)
                val stateToInfoMapper = SwitchMapper(stateToInfoHandler, 1)
                val stateToInfoFlow = stateChangesToInfo.flatMapSingle(stateToInfoMapper as Function<Any?, SingleSource<Any>>)

                val infoStateChanges = methodFragment.infoStateSubject.hide()
                val infoStateHandler = PaymentActionHandler(this, 4)
                val infoStateMapper = SwitchMapper(infoStateHandler, 2)
                val infoStateFlow = infoStateChanges.flatMapSingle(infoStateMapper as Function<Any?, SingleSource<Any>>)

                // Detail changes wait 150 ms of quiet before a details load starts, so a run of
                // quick edits triggers one load for the last value.
                val paymentDetailsChanges = methodFragment.paymentDetailsSubject.hide().debounce(150L, TimeUnit.MILLISECONDS)
                val detailsHandler = LoadMethodDetails(this)
                val detailsMapper = SwitchMapper(detailsHandler, 3)
                val detailsFlow = paymentDetailsChanges.flatMapSingle(detailsMapper as Function<Any?, SingleSource<Any>>)

                // Order changes use a longer 250 ms window: two changes 200 ms apart are merged
                // into the later one.
                val orderChanges = methodFragment.orderChangesSubject.hide().debounce(250L, TimeUnit.MILLISECONDS)
                val orderChangesFlow = orderChanges.map(ErrorMapper(29)).observeOn(AndroidSchedulers.mainThread())

                val actionChangesToOrder = methodFragment.actionToOrderSubject.hide()
                val actionOrderHandler = PaymentActionHandler(this, 8)
                val actionOrderMapper = SwitchMapper(actionOrderHandler, 4)
                val actionOrderFlow = actionChangesToOrder.flatMapSingle(actionOrderMapper as Function<Any?, SingleSource<Any>>)

                val orderChangesFlow2 = methodFragment.orderSubject.hide()
                val orderHandler = PaymentActionHandler(this, 0)
                val orderMapper = SwitchMapper(orderHandler, 5)
                val orderFlow = orderChangesFlow2.flatMapSingle(orderMapper as Function<Any?, SingleSource<Any>>)

                val orderScheduleChanges = methodFragment.orderScheduleSubject.hide()
                val orderScheduleHandler = PaymentActionHandler(this, 1)
                val orderScheduleMapper = SwitchMapper(orderScheduleHandler, 6)
                val orderScheduleFlow = orderScheduleChanges.flatMapSingle(orderScheduleMapper as Function<Any?, SingleSource<Any>>)

                val feeChanges = methodFragment.feeSubject.hide()
                val feeMapper = ResultMapper(0)
                val feeFlow = feeChanges.map(feeMapper).observeOn(AndroidSchedulers.mainThread())

                val buttonChanges = methodFragment.buttonSubject.hide()
                val buttonMapper = PaymentActionHandler(this, 5)
                // Button events pass through two stages: a synchronous map with one handler, then
                // one Single from FeeRequestLambda per mapped value, observed on the main thread.
                val buttonFlow = buttonChanges.map(SwitchMapper(buttonMapper, 7))

                val buttonHandler = FeeRequestLambda(this)
                val buttonMapperOuter = SwitchMapper(buttonHandler, 8)
                val buttonActions = buttonFlow.flatMapSingle(buttonMapperOuter as Function<Any?, SingleSource<Any>>).observeOn(AndroidSchedulers.mainThread())

                val verificationChanges = methodFragment.verificationSubject.hide()
                val verificationMapper = ResultMapper(1)
                val verificationResults = verificationChanges.map(verificationMapper).observeOn(AndroidSchedulers.mainThread())

                val validationChanges = methodFragment.validationSubject.hide()
                val validationMapper = ResultMapper(2)
                val validationResults = validationChanges.map(validationMapper).observeOn(AndroidSchedulers.mainThread())

                val processingChanges = methodFragment.processingSubject.hide()
                val processingMapper = ResultMapper(3)
                val processingResults = processingChanges.map(processingMapper).observeOn(AndroidSchedulers.mainThread())

                val completionChanges = methodFragment.completionSubject.hide()
                val completionMapper = ResultMapper(4)
                val completionResults = completionChanges.map(completionMapper).observeOn(AndroidSchedulers.mainThread())

                // All eighteen streams share one ActionHandler; the flows without observeOn here,
                // such as indexFlow, tokenFlow and the handler-driven flatMapSingle flows, deliver
                // on whatever thread their subject or Single uses.
                val allFlows = listOf(
                    orderScheduleFlow, initialFlow, actionFlow, indexFlow, tokenFlow, selectionFlow,
                    stateToInfoFlow, infoStateFlow, detailsFlow, orderChangesFlow,
                    orderFlow, actionOrderFlow, buttonActions, verificationResults,
                    feeFlow, completionResults, validationResults, processingResults
                )

                subscribeAll(allFlows, ActionHandler(methodView, 19))
            }
            else -> {
                // Any mode other than 0 or 1 lands here, and the view must be both a
                // PaymentCallback and a QrCodeFragment.
                val paymentView = view as PaymentCallback
                super.attachView(paymentView)

                var paymentInfo: QrPaymentInfo? = null
                val paymentFragment = view as QrCodeFragment
                val paymentArgs = paymentFragment.arguments
                if (paymentArgs != null) {
                    paymentInfo = androidx.core.os.BundleCompat.getParcelable(paymentArgs, "py_payment_process_payment_info", QrPaymentInfo::class.java)
                }

                // The argument info continues only if the filter's handler accepts it, and flatMap
                // then expands it into any number of items.
                val initializeFlow = Observable.just(paymentInfo)
                    .filter(FlowFilter(QrPaymentFlowFunction(this, 2), 21))
                    .flatMap(ForwardingFunction(QrPaymentFlowFunction(this, 3), 0) as Function<Any?, ObservableSource<Any>>)
                    .observeOn(AndroidSchedulers.mainThread())
                val stateFlow = paymentFragment.createStateEvents()
                    .flatMap(ForwardingFunction(QrPaymentFlowFunction(this, 5), 1) as Function<Any?, ObservableSource<Any>>)
                    .observeOn(AndroidSchedulers.mainThread())
                val dataFlow = paymentFragment.lazyDispatcher.value.hide()
                    .flatMap(ForwardingFunction(QrPaymentFlowFunction(this, 0), 2) as Function<Any?, ObservableSource<Any>>)
                // Action button taps are debounced at 150 ms, so a quick double tap produces a
                // single item.
                val navigationFlow = paymentFragment.binding.actionButton.clicks()
                    .debounce(150L, TimeUnit.MILLISECONDS)
                    .map(ResultMapper(23))
                    .observeOn(AndroidSchedulers.mainThread())
                // Subscribed on the io scheduler and observed on main; onErrorReturn turns the
                // first upstream error into one final item, after which this stream completes.
                val errorFlow = paymentFragment.clickEvents()
                    .subscribeOn(Schedulers.io())
                    .flatMap(ForwardingFunction(QrPaymentFlowFunction(this, 4), 3) as Function<Any?, ObservableSource<Any>>)
                    .onErrorReturn(ResultMapper(24))
                    .observeOn(AndroidSchedulers.mainThread())
                // switchMap drops the previous order info's inner stream as soon as a new one
                // arrives, so only the latest order's results get through.
                val visibilityFlow = paymentFragment.getOrderInfoSubject
                    .switchMap(ForwardingFunction(QrPaymentFlowFunction(this, 1), 4) as Function<Any?, ObservableSource<Any>>)

                val allFlows = listOf(
                    initializeFlow, stateFlow, dataFlow, errorFlow, navigationFlow, visibilityFlow
                )

                subscribeAll(allFlows, ActionHandler(paymentView, 26))
            }
        }
    }

    override fun detachView() {
        when (mode) {
            2 -> {
                // Not forwarded to the base presenter in this mode
            }
            else -> {
                super.detachView()
            }
        }
    }

    /**
     * Clears collections held in the current state before the base dispose; the casts rely on the
     * reducer keeping the state type the constructor set.
     */
    override fun dispose2() {
        when (mode) {
            1 -> {
                val state = stateStore().state as PaymentMethodViewState
                state.imageArray.clear()
                super.dispose2()
            }
            2 -> {
                val state = stateStore().state as PaymentQrCodeViewState
                state.orderMap.clear()
                state.qrBitmapMap.clear()
                super.dispose2()
            }
            else -> {
                super.dispose2()
            }
        }
    }

    private fun reset() {
    }

    companion object {
        /**
         * Builds a fee request from the card, order and tokenization info plus the presenter's
         * PaymentOption, and sends it through the payment client of the mode 0 data source.
         */
        fun requestFee(presenter: PaymentProcessPresenter, info: CustomerPaymentInfo): Single<Any> {
            val cardInfo = info.cardInfo
            val bankCode = cardInfo.bankCode
            val cardPrefix = cardInfo.cardPrefix
            val orderInfo = info.preOrderResponse
            val amount = orderInfo.cashAmount
            val cardType = cardInfo.cardType
            val option = presenter.paymentOption as PaymentOption
            val transactionType = option.transactionType.value
            val itemCode = option.itemCode
            // A null token type leaves the matching request field null.
            val tokenType = info.tokenizationInfo.tokenType?.value
            val feeRequest = PaymentFeeRequest(bankCode, cardType, amount, itemCode, cardPrefix, null, null, 4, transactionType, null, tokenType, orderInfo)
            val pair = presenter.dataSource as OrderRepositoryWrapper
            val client = pair.paymentClient

            // ErrorMapper(16) maps a successful result; onErrorReturn maps a failure to an item
            // instead of an error, so a failed fee call does not end the flatMapSingle stream in
            // attachView.
            val feeResult = client.calculateFee(feeRequest)
                .map(ErrorMapper(16))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(ErrorMapper(17))

            // The progress service's transformer wraps the whole call, error mapping included.
            val loadingResult = feeResult.compose(presenter.progressService.applySingleLoading())
            return loadingResult as Single<Any>
        }
    }
}

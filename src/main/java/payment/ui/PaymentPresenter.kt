/*
 * One presenter serves two screens, selected by kind. The public constructors fix kind, put either
 * a PaymentFlowState or a PayTransferInteractor into state, and install the store. attachView
 * builds every intent stream from the view's subjects and clicks, the current store state and the
 * objects in state. It hands them all to subscribeAll with an ActionHandler bound to the view.
 * Because attachView reads store.state, the store must already be set, and the constructors
 * guarantee this.
 */
package payment.ui

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import app.core.MultiDispatcher
import mvi.BaseCallback
import mvi.BasePresenter2
import app.payment.callbacks.ActionHandler
import app.payment.callbacks.PaymentFlowLambda
import app.payment.flow.FlowResultMapper
import app.payment.interactor.PayTransferInteractor
import app.payment.flow3.ResultMapper
import app.payment.status.PaymentStatusViewState
import paymentstatus.PaymentStatusFragment
import flow.PaymentStatusView
import app.payment.transfer.PayTransferFunction
import app.pay.ui.BackPressHandler
import app.payment2.ItemListState
import app.payment2.PayTransferViewState
import app.payment.transfer.PaymentProgressArgs
import app.payment.transfer.PayTransferFragment
import store.ActionStore
import app.state2.StateHandler
import payment.installment.DateParser
import vn.wellaren.core.ext.clicks

/**
 * Presenter shared by the payment status screen (kind 0) and the pay transfer screen (kind 1).
 * */
class PaymentPresenter private constructor(val kind: Int, val state: Any) :
    BasePresenter2() {

    /**
     * Status screen. State is the flow slice, and the store starts from
     * PaymentStatusViewState.INITIAL.
     */
    constructor(multiDispatcher: MultiDispatcher, flowState: PaymentFlowState) :
            this(0, flowState) {
        // PaymentFlowFunction kind 2 later casts store.state to PaymentStatusViewState, which
        // relies on this initial type.
        super.store = ActionStore(multiDispatcher, PaymentStatusViewState.INITIAL)
    }

    constructor(args: PaymentProgressArgs?, handler: StateHandler, interactor: PayTransferInteractor) :
            this(1, interactor) {
        // When args is null, every field copied from it starts as null.
        super.store = ActionStore(
            handler,
            PayTransferViewState(
                args?.preOrderResponse,
                args?.method,
                args?.receivedAmount,
                emptyList(),
                args?.totalAmount,
                null,
                null
            )
        )
    }

    /**
     * Needed for the casts of the function objects to functions returning Observable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachView(view: BaseCallback) {
        when (kind) {
            0 -> {
                val v = view as PaymentStatusView
                super.attachView(v)
                val fragment = v as PaymentStatusFragment
                // switchMap disposes the running countdown when a new tick value arrives, so only
                // one countdown is active at a time.
                val tickingIntent = fragment.tickingIntentSubject
                    .switchMap(PaymentFlowFunction(this, 1) as (Any?) -> Observable<Any>)
                    .observeOn(AndroidSchedulers.mainThread())

                // hide keeps subscribers from pushing values into the subject.
                val flowIntent = (state as PaymentFlowState).intentSubject.hide()
                // Each flow intent triggers a read of the store state, and ofType drops values
                // that are not PaymentStatusViewState.
                val paymentStatus = flowIntent.map(PaymentFlowFunction(this, 2))
                    .ofType(PaymentStatusViewState::class.java).map(FlowResultMapper(7))
                // flatMap keeps earlier order-info requests running when a new one arrives, unlike
                // the countdown stream.
                val resultIntent = fragment.getOrderInfoIntentSubject
                    .flatMap(PaymentFlowFunction(this, 0) as (Any?) -> Observable<Any>)
                subscribeAll(listOf(tickingIntent, paymentStatus, resultIntent), ActionHandler(v, 9))
            }
            else -> {
                val v = view as BackPressHandler
                super.attachView(v)
                // A missing preOrderResponse or supportedApps list becomes an empty list.
                val orderInfo = (store.state as PayTransferViewState).preOrderResponse?.supportedApps ?: emptyList()
                val list = (store.state as PayTransferViewState).images
                val interactor = state as PayTransferInteractor
                // Images already in the state are emitted as they are, and otherwise one item is
                // loaded per supported app.
                val itemsIntent = (if (list.isNotEmpty()) {
                    Single.just<Any>(ItemListState(list))
                }
                else {
                    // concatMapEager subscribes to all per-index loads at once but emits their
                    // results in index order. The toList capacity hint must be positive, hence
                    // coerceAtLeast(1). With zero apps, the range is empty and an empty list is
                    // emitted.
                    Observable.range(0, orderInfo.size)
                        .concatMapEager(
                            PaymentFlowLambda(
                                19,
                                orderInfo,
                                interactor
                            ) as (Int) -> Observable<Any>
                        )
                        .toList(orderInfo.size.coerceAtLeast(1)).map(ResultMapper(9))
                })
                    .toObservable()
                // A missing bank logo is passed on as an empty string, and a failed load is mapped
                // to a value instead of an error.
                val bankLogoIntent = Observable.fromCallable(DateParser((store.state as PayTransferViewState).preOrderResponse?.infoEx?.payTransferInfo?.bankLogo
                    ?: "",
                    1))
                    .flatMap(ActionHandler(interactor, 22) as (Any) -> Observable<Any>)
                    .map(ResultMapper(11))
                    .onErrorReturn(ResultMapper(12))
                val preOrderIntent = Observable.just((store.state as PayTransferViewState).preOrderResponse)
                    .flatMap(PayTransferFunction(this, 0) as io.reactivex.functions.Function<Any?, Observable<Any>>)
                val preOrderSingleIntent = Observable.just((store.state as PayTransferViewState).preOrderResponse)
                    .flatMapSingle(PayTransferFunction(this, 1) as io.reactivex.functions.Function<Any?, Single<Any>>)
                val fragment = v as PayTransferFragment
                // throttleFirst drops further clicks for one second after a click passes. It emits
                // on a background scheduler, hence the switch to the main thread.
                val primaryClicks = fragment.binding.btnPrimary.clicks()
                    .throttleFirst(1000, TimeUnit.MILLISECONDS).map(ResultMapper(14))
                    .observeOn(AndroidSchedulers.mainThread())
                val secondaryClicks = fragment.binding.btnSecondary.clicks()
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .map(ResultMapper(15))
                    .observeOn(AndroidSchedulers.mainThread())
                val selectionIntent = fragment.selectionSubject.map(ResultMapper(16))
                    .observeOn(AndroidSchedulers.mainThread())
                // Retries run on the io scheduler, and a failure becomes a mapped value before the
                // result returns to the main thread.
                val retryIntent = fragment.retryIntent().subscribeOn(Schedulers.io())
                    .flatMap(
                        PayTransferFunction(this, 2) as io.reactivex.functions.Function<Any?, Observable<Any>>
                    )
                    .onErrorReturn(ResultMapper(17))
                    .observeOn(AndroidSchedulers.mainThread())
                subscribeAll(
                    listOf(
                        itemsIntent,
                        preOrderSingleIntent,
                        preOrderIntent,
                        primaryClicks,
                        secondaryClicks,
                        retryIntent,
                        bankLogoIntent,
                        selectionIntent
                    ),
                    ActionHandler(v, 23)
                )
            }
        }

    }

    override fun detachView() {
        when (kind) {
            1 -> {
                super.detachView()
                // Only the pay transfer screen also clears the disposables after the base detach.
                disposables.value.clear()
            }
            else -> super.detachView()
        }
    }
}

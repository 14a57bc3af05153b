/*
 * Wires the payment verify dialog's event sources into one action pipeline for the presenter's
 * store. attachView builds eight Observables from the dialog's arguments, subjects and click
 * streams and from the navigator's success source. It hands them all to subscribeAll with an
 * ActionHandler for the view. The store is an ActionStore started from the verify view state's
 * INITIAL value. attached2 follows the attach calls: it is false after detachView and true again
 * after attachViewIfNeeded.
 */
package app.payment3

import mvi.BaseCallback
import mvi.BasePresenter2
import app.home.payment.ForwardingFunction
import app.payment.callbacks.ActionHandler
import app.payment.flow3.ResultMapper
import app.state2.StateHandler
import store.ActionStore
import payment.verify.PaymentVerifyInteractor
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.app.dispatch.PredicateWrapper
import app.payment3.PaymentStepFunction
import app.paymentverify.PaymentVerifyView
import payment.verify.PaymentVerifyDialog
import payment.verify2.PaymentVerifyViewState
import java.util.concurrent.TimeUnit
import vn.wellaren.core.ext.clicks
import vn.wellaren.core.service.ProgressService

class PaymentVerifyPresenter(
    stateHandler: StateHandler,
    val navigator: PaymentVerifyInteractor,
    val progressService: ProgressService
) : BasePresenter2() {

    var attached2 = true

    init {
        store = ActionStore(stateHandler, PaymentVerifyViewState.INITIAL)
    }

    override fun attachView(view: BaseCallback) {
        view as PaymentVerifyView
        super.attachView(view)

        // The view must be both a PaymentVerifyView and a PaymentVerifyDialog, or these casts
        // throw.
        view as PaymentVerifyDialog

        val state = view.getAuthInfo()
        // If the arguments or this key are missing, the value is null and the cast to a non-null
        // Map throws.
        val enrollInfoMap = (view.arguments?.getSerializable("payment_verify_enroll_info_ex") as Map<String, String>)
        val enrollInfoStream = Observable
            .just(Pair(state, enrollInfoMap))
            .filter(PredicateWrapper(PaymentStepFunction(this, 0), 27))
            .flatMap(observable(ForwardingFunction(PaymentStepFunction(this, 2), 9)))

        val startAuthenticationStream = view.startSubject
            .hide()
            .switchMap(observable(ForwardingFunction(PaymentStepFunction(this, 7), 10)))
            .observeOn(AndroidSchedulers.mainThread())

        val navigatorSuccessStream = navigator.successSubject
            .value.hide().map(ResultMapper(27))

        val accessAppStream = view.permissionSubject
            .hide()
            .filter(PredicateWrapper(PaymentStepFunction(this, 4), 28))
            .flatMap(observable(ForwardingFunction(PaymentStepFunction(this, 5), 11)))

        // Debounced by 150 ms, so a click emits only after 150 ms pass with no further click.
        val cancelQrStream = view.binding.tvAccessTheApp.clicks()
            .debounce(150, TimeUnit.MILLISECONDS)
            .map(ResultMapper(28))
            .observeOn(AndroidSchedulers.mainThread())

        val retryAuthorizedStream = view.actionSubject
            .hide().map(ResultMapper(29))

        val onShareStream = view.binding.btnShareQrCode.clicks()
                .debounce(150, TimeUnit.MILLISECONDS)
                .map(ErrorMapper(0))
                .observeOn(AndroidSchedulers.mainThread())

        val onErrorReturnThrowChanged = view.clickStream()
                .subscribeOn(Schedulers.io())
                .flatMap(observable(ForwardingFunction(PaymentStepFunction(this, 3), 8)))
                .onErrorReturn(ResultMapper(26))
                .observeOn(AndroidSchedulers.mainThread())

        val streams = listOf(
            enrollInfoStream,
            startAuthenticationStream,
            retryAuthorizedStream,
            navigatorSuccessStream,
            accessAppStream,
            cancelQrStream,
            onShareStream,
            onErrorReturnThrowChanged,
        )

        // All eight streams are subscribed together, and each item goes to the ActionHandler bound
        // to this view.
        this.subscribeAll(streams, ActionHandler(view, 29))
    }

    override fun detachView() {
        attached2 = false
        super.detachView()
    }

    override fun attachViewIfNeeded(view: BaseCallback) {
        view as PaymentVerifyView
        super.attachViewIfNeeded(view)
        // Set only after the base attach has finished, while detachView clears it before the base
        // detach. It is therefore true only while a view is fully attached.
        attached2 = true
    }
}

/** The forwarding steps answer Observables typed Any; this gives them the type flatMap takes. */
@Suppress("UNCHECKED_CAST")
internal fun <T> observable(f: io.reactivex.functions.Function<Any?, Any>) =
    f as io.reactivex.functions.Function<T, io.reactivex.ObservableSource<Any>>

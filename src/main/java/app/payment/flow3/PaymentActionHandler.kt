/*
 * Turns a presenter event into a reactive result, with the branch chosen by an index fixed at
 * construction. Each branch casts its argument, reads the PaymentUseCase from the presenter's data
 * source and often the PaymentMethodViewState from its store, then builds a Single. Network
 * branches usually map the response, switch to the main thread, turn errors into values with an
 * ErrorMapper so the stream does not fail, and wrap the call in the progress service's loading
 * transformer. Two branches return a plain value at once instead of a Single.
 */
package app.payment.flow3

import vn.wellaren.core.util.RxUtils
import app.payment.callbacks.ActionHandler
import app.payment.parcel.NavigationOption
import app.payment.parcel.OrderList
import app.payment.parcel.OrderPayment
import app.state3.EmptyResult
import app.state3.OrderLoadedAction
import app.state3.PaymentMethodViewState
import app.state3.Stage
import app.callbacks2.MultiCallback
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import payment.PaymentClient
import payment.process.PaymentProcessPresenter
import payment.select.ErrorMapper
import vn.wellaren.core.ext.orZero
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.AppLinkRequest
import vn.wellaren.paymentsdk.data.model.PaymentMethod
import vn.wellaren.paymentsdk.data.model.PaymentToken
import vn.wellaren.paymentsdk.data.model.QrSettingRequest
import vn.wellaren.paymentsdk.data.model.RemovePaymentTokenRequest
import vn.wellaren.paymentsdk.data.model.SupportedApp
import vn.wellaren.paymentsdk.data.model.SupportedBankRequest
import java.util.concurrent.TimeUnit
import app.payment.PaymentMethodSupplier

/**
 * caseIndex picks the branch; any index other than 0 to 7 goes to the token removal branch.
 */
class PaymentActionHandler(
    private val presenter: PaymentProcessPresenter,
    private val caseIndex: Int
): (Any?) -> Any {

    /**
     * The argument's type depends on caseIndex, and a mismatched argument fails its cast with
     * ClassCastException before any request is made.
     */
    override fun invoke(a1: Any?): Any {
        return when (caseIndex) {
            0 -> {
                val wrapper = a1 as PreOrderRequestWrapper
                val useCase = presenter.dataSource as PaymentUseCase
                val service = useCase.paymentOption.service
                // The pre-order is created for the service of the current payment option. Errors
                // become an ErrorMapper(18) value after observeOn, so that value is emitted on the
                // main thread too.
                useCase.paymentRepository.createPreOrder(service, wrapper.request)
                    .map(
                        PreOrderResponseMapper(0, wrapper.paymentToken)
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(ErrorMapper(18))
                    .compose(presenter.progressService.applySingleLoading())
            }
            1 -> {
                val supportedApp = a1 as SupportedApp
                val useCase = presenter.dataSource as PaymentUseCase
                // The order id comes from the state's pre-order response, and is empty when it is
                // absent.
                val preOrderResponse = (presenter.store.state as PaymentMethodViewState).preOrderResponse
                // If the state has no pre-order response, the app link is requested with an empty
                // order id.
                val request = AppLinkRequest(
                    supportedApp.appCode,
                    preOrderResponse?.orderId.orEmpty()
                )
                val paymentClient = useCase.paymentRepository
                // prepareServices gets the same request object before apiService is called; the
                // branches that call apiService all keep this order.
                paymentClient.prepareServices(request)
                paymentClient.apiService.getAppLink(request).compose(RxUtils.applySingleIoTransformer())
                    .map(AppLinkMapper(supportedApp, 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(ErrorMapper(22))
                    .compose(presenter.progressService.applySingleLoading())
            }
            2 -> {
                // The argument is only type-checked; the result is whatever reset() returns for
                // the current state, not a Single.
                a1 as PaymentMethod
                (presenter.store.state as PaymentMethodViewState).reset()
            }
            3 -> {
                val method = a1 as PaymentMethod
                // Supported banks are fetched only when the method has none yet; a method that
                // already has banks gets Stage.FAILED at once, with no request and no loading
                // indicator.
                if (method.banks.isEmpty()) {
                    val useCase = presenter.dataSource as PaymentUseCase
                    val (_, _, order2) = presenter.store.state as PaymentMethodViewState
                    // The amount comes from the third component of the state; with no order it
                    // falls back to zero.
                    val amount = order2?.cashAmount.orZero()
                    Single.fromCallable(
                        PaymentMethodSupplier(method, 1)
                    )
                        .flatMap(
                            SupportedBankLoader(useCase, method, amount)
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(ErrorMapper(28))
                        .compose(presenter.progressService.applySingleLoading())
                } else {
                    Single.just(Stage.FAILED)
                }
            }
            4 -> {
                // Tokens are grouped ten at a time, and each group is paired with a 500 ms
                // interval tick, so groups go out no faster than one per tick: 25 tokens become
                // groups of 10, 10 and 5, sent at about 500, 1000 and 1500 ms. concatMapEager
                // subscribes to the inner sources eagerly but keeps their order.
                val tokens = a1 as List<*>
                val useCase = presenter.dataSource as PaymentUseCase
                Observable.fromIterable(tokens)
                    .buffer(10)
                    .zipWith(Observable.interval(500, TimeUnit.MILLISECONDS), MultiCallback(12))
                    .concatMapEager(
                        ActionHandler(useCase, 20) as (Any) -> io.reactivex.ObservableSource<Any>
                    )
                    .toList(tokens.size)
                    .map(ErrorMapper(26))
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(ErrorMapper(27))
                    .compose(presenter.progressService.applySingleLoading())
            }
            5 -> {
                // The argument is only type-checked, and the current state object itself is
                // returned.
                a1 as Boolean
                presenter.store.state as PaymentMethodViewState
            }
            6 -> {
                val navigationParcel = a1 as NavigationOption
                val preview = presenter.store.state as PaymentMethodViewState
                // Methods are loaded from the navigation option only while the state has none;
                // otherwise EmptyResult.EMPTY is emitted.
                if (preview.paymentMethods.isEmpty()) {
                    val progressService = presenter.progressService
                    val useCase = presenter.dataSource as PaymentUseCase
                    if (navigationParcel is OrderList) {
                        val paymentMethods = navigationParcel.items
                        // The first method of type 4 is taken as the token method
                        when (val tokenMethod = paymentMethods.firstOrNull { it.type == 4 } as PaymentMethod.Token?) {
                            // With no token method, the order keeps all its methods and nothing is
                            // preselected (index -1).
                            null -> Single.just(OrderLoadedAction(navigationParcel.order, paymentMethods, -1))
                            else -> if (tokenMethod.paymentTokens.isEmpty()) {
                                val supportedMethods = paymentMethods
                                    .filter { it !is PaymentMethod.Token }
                                // When the token method has no saved tokens it is dropped, and a
                                // lone remaining method is preselected: [Token with no tokens, X]
                                // gives [X] with index 0, while two remaining methods give index
                                // -1.
                                Single.just(OrderLoadedAction(navigationParcel.order, supportedMethods, if (supportedMethods.size == 1) 0 else -1))
                            } else {
                                val paymentOption = useCase.paymentOption
                                val request = SupportedBankRequest(
                                    4,
                                    paymentOption.itemCode,
                                    paymentOption.transactionType.value
                                )
                                val paymentClient = useCase.paymentRepository
                                paymentClient.prepareServices(request)
                                // onErrorReturn comes before map, so BankTokenFilterLambda also receives
                                // ErrorMapper(23) output. There is no subscribeOn, so the call
                                // starts on the subscribing thread.
                                paymentClient.apiService.getSupportedBanks(request).compose(RxUtils.applySingleIoTransformer())
                                    .observeOn(Schedulers.computation())
                                    .onErrorReturn(ErrorMapper<Throwable>(23) as io.reactivex.functions.Function<Throwable, List<vn.wellaren.paymentsdk.data.model.Bank>>)
                                    .map(
                                        BankTokenFilterLambda(tokenMethod, navigationParcel, useCase)
                                    )
                            }
                        }
                            .compose(progressService.applySingleLoading())
                    } else if (navigationParcel is OrderPayment) {
                        // For a single payment method, TokenBankFilter matches its tokens to
                        // banks; no request is made here.
                        Single.just(navigationParcel.method)
                            .map(
                                TokenBankFilter(navigationParcel, useCase)
                            )
                            .compose(progressService.applySingleLoading())
                    } else {
                        // Other navigation options emit Stage.IDLE without the loading indicator.
                        Single.just(Stage.IDLE)
                    }
                } else {
                    Single.just(EmptyResult.EMPTY)
                }
            }
            7 -> {
                val request = a1 as QrSettingRequest
                val useCase = presenter.dataSource as PaymentUseCase
                val paymentClient = useCase.paymentRepository
                paymentClient.prepareServices(request)
                // A successful QR setting response is mapped by ErrorMapper(24), and a failure
                // becomes an ErrorMapper(25) value.
                paymentClient.apiService.getQrSetting(request).compose(RxUtils.applySingleIoTransformer())
                    .map(ErrorMapper(24))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(ErrorMapper(25))
                    .compose(presenter.progressService.applySingleLoading())
            }
            else -> {
                val tokenInfo = a1 as PaymentToken
                val useCase = presenter.dataSource as PaymentUseCase
                val paymentOption = useCase.paymentOption
                val userId = paymentOption.userId
                // The stored token loaded for the user id is sent with the payment token id; the
                // !! throws NullPointerException when the core component has no token manager.
                val request = RemovePaymentTokenRequest(
                    WellarenPaymentSDK.getCoreComponent().getTokenManager()!!.loadToken(paymentOption.userId),
                    tokenInfo.paymentTokenId,
                    userId
                )
                val paymentClient = useCase.paymentRepository
                paymentClient.prepareServices(request)
                // The removed token is passed to PreOrderResponseMapper(1), so the result carries
                // which token was removed.
                paymentClient.apiService.removePaymentToken(request).compose(RxUtils.applySingleIoTransformer())
                    .map(
                        PreOrderResponseMapper(1, tokenInfo)
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(ErrorMapper(19))
                    .compose(presenter.progressService.applySingleLoading())
            }
        }
    }
}

/*
 * Runs QR-payment steps for the payment process presenter, choosing one by kind, and most steps
 * read presenter.store.state as PaymentQrCodeViewState. Kind 0 fetches an app link for a supported
 * app, and kind 1 polls order info every three seconds. Kind 2 reports whether the state still has
 * no QR wrapper, and kind 3 builds the streams for newly loaded QR info. Kind 4 saves a QR bitmap,
 * and any other kind handles a payment-source tab, either reusing a cached pre-order or creating
 * one over the network. Kinds 0, 3 and the tab branch cast the presenter's paymentOption to
 * OrderRequestParams; kind 1 does so only when it starts polling.
 */
package app.home.payment

import app.payment.callbacks.ActionHandler
import android.content.ContentResolver
import app.dispatch2.OrderRequestParams
import app.payment.state3.PaymentQrCodeViewState
import io.reactivex.SingleSource
import android.graphics.Bitmap
import vn.wellaren.core.ext.saveImage
import app.callbacks2.MultiCallback
import flow.QrPaymentInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.payment.flow3.AppLinkMapper
import app.payment.flow3.ResultMapper as FlowResultMapper
import mapping.createCardInputRequest
import app.handler.ResponseMapper
import payment.process.PaymentProcessPresenter
import state.ImageIdleState
import app.payment.state3.ImagePathState
import app.payment.state3.QrWrapperState
import app.payment.mask.TabItem
import vn.wellaren.core.util.RxUtils
import vn.wellaren.paymentsdk.data.model.AppLinkRequest
import vn.wellaren.paymentsdk.data.model.CreatePreOrderRequest
import vn.wellaren.paymentsdk.data.model.QrSettingResponse
import vn.wellaren.paymentsdk.data.model.SupportedApp
import vn.wellaren.paymentsdk.data.model.SupportedQR
import java.util.concurrent.TimeUnit

class QrPaymentFlowFunction(
    private val presenter: PaymentProcessPresenter,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val o = p1
        when (kind) {
            0 -> {
                val app = o as SupportedApp
                return with(presenter) {
                    val state = store.state as PaymentQrCodeViewState
                    // A missing system or code becomes an empty string, and a missing order then
                    // gives an empty orderId. The app-link request is still sent with that empty
                    // ID.
                    val systemCode = state.selectedSystem?.systemCode.orEmpty()
                    val orderId = state.orderMap[systemCode]?.orderId.orEmpty()
                    val appLinkRequest = AppLinkRequest(app.appCode, orderId)
                    val client = (paymentOption as OrderRequestParams).paymentClient
                    client.prepareServices(appLinkRequest)
                    // A failure is turned into a value by FlowResultMapper(19) through
                    // onErrorReturn, so the stream emits a result instead of ending with an error.
                    // The loading indicator wraps the whole observable.
                    client.apiService.getAppLink(appLinkRequest).compose(RxUtils.applySingleIoTransformer())
                        .map(AppLinkMapper(app, 3))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorReturn(FlowResultMapper(19) as io.reactivex.functions.Function<Throwable, Any>)
                        .toObservable()
                        .compose(progressService.applyObservableLoading())
                }
            }
            1 -> {
                val position = o as Int
                return with(presenter) {
                    val supportedQRSearch = (store.state as PaymentQrCodeViewState).selectedOrder
                    when {
                        // Position -1 means nothing is selected, so the stream completes at once
                        // and no polling starts.
                        position == -1 -> Observable.empty<Any>()
                        supportedQRSearch?.supportedQRs != null -> {
                            val orderId = supportedQRSearch.orderId.orEmpty()
                            // The position must be a valid index into supportedQRs, because get is
                            // not range-checked.
                            val orderNo = supportedQRSearch.supportedQRs!!
                                .get(position).orderNo.orEmpty()
                            // The first tick comes after three seconds, then one follows every
                            // three seconds, and each tick loads order info once. takeUntil emits
                            // the item that matches its predicate, then completes, which ends the
                            // polling.
                            Observable.interval(3L, TimeUnit.SECONDS)
                                .flatMapSingle(OrderInfoLoader(paymentOption as OrderRequestParams, orderId, orderNo) as (Long) -> SingleSource<Any>)
                                .takeUntil(MultiCallback(18))
                                .map(FlowResultMapper(22))
                                .compose(RxUtils.applyObservableIoTransformer())
                        }
                        else -> {
                            Observable.empty<Any>()
                        }
                    }
                }
            }
            2 -> {
                o as QrPaymentInfo
                // The input is only type-checked. The result depends on the stored state alone:
                // true while no wrapper is set.
                return (presenter.store.state as PaymentQrCodeViewState).wrapper == null
            }
            3 -> {
                return with(o as QrPaymentInfo) {
                    val paymentSystemsInfo =
                        createCardInputRequest(qrSettingResponse?.paymentSystems)

                    // Only the first supported QR is considered; an absent list gives null.
                    val supportedQRSearch: SupportedQR? = preOrderResponse.supportedQRs?.firstOrNull()

                    val params = presenter.paymentOption as OrderRequestParams
                    val buildInfo = params.observePreOrder(paymentSystemsInfo, preOrderResponse)

                    // ecoSystemId 4 marks card payment here, and a null supportedQR gives false.
                    val isCardPayment = supportedQRSearch?.ecoSystemId == 4

                    val state = params.observeQrSetting(isCardPayment, qrSettingResponse)

                    // concat subscribes to the setting stream only after the pre-order stream
                    // completes. startWith puts QrWrapperState first, so the order is the wrapper,
                    // then the pre-order items, then the setting items.
                    Observable.concat(
                        buildInfo,
                        state
                    ).startWith(QrWrapperState(this))
                }
            }
            4 -> {
                // The first value decides whether to save the image; the second is the bitmap to
                // save.
                val pair = o as Pair<Boolean, Bitmap?>
                return if (pair.first) {
                    with(presenter) {
                        val qrState = store.state as PaymentQrCodeViewState
                        // Missing parts become empty strings in the file name. For example,
                        // orderId "12", no orderNo and code "X" give "12__X.jpg".
                        val orderId = qrState.selectedOrder?.orderId ?: ""
                        val orderNo =
                            qrState.selectedSupportedQr?.orderNo ?: ""
                        val codePayment = qrState.selectedSystem?.systemCode ?: ""
                        val imagePath = StringBuilder()
                            .append(orderId)
                            .append("_")
                            .append(orderNo)
                            .append("_")
                            .append(codePayment).append(".jpg")
                            .toString()

                        // A null bitmap makes !! throw inside the try. That exception is caught
                        // like any save failure and becomes Pair(false, "").
                        val pairSaveImage = try {
                            (dataSource as ContentResolver).saveImage(pair.second!!, imagePath)
                        } catch (e: Exception) {
                            Pair(false, "")
                        }

                        val imageIsSave = pairSaveImage.first
                        val imagePathSave = pairSaveImage.second

                        // On failure the state carries an empty path and false; on success it
                        // carries the saved path and flag.
                        Observable.just<ImagePathState>(
                            ImagePathState(
                                imagePathSave,
                                imageIsSave
                            )
                        )
                    }
                } else {
                    // When the flag is false, storage is never touched and only the idle state is
                    // emitted.
                    Observable.just(ImageIdleState)
                }
            }
            else -> {
                val paymentSourceType = o as TabItem

                return with(presenter) {
                    val qrState = store.state as PaymentQrCodeViewState
                    val params = paymentOption as OrderRequestParams
                    val qrSearch = qrState.wrapper
                    // The payment system is the first one whose source type name equals the tab
                    // name. It is null when there is no wrapper, no setting or no match.
                    val paymentSystem = qrSearch?.qrSettingResponse?.paymentSystems?.find { paymentSystemsInfo ->
                        paymentSystemsInfo.paymentSourceTypeName == paymentSourceType.tabName
                    }
                    val stateType = qrSearch?.method?.paymentMethodType
                    val stateChecksum = qrSearch?.order?.checksum
                    val oderInfo = qrSearch?.order?.orderInfo

                    // Each field comes from the current wrapper and is null when no wrapper is
                    // set.
                    val orderRequest = CreatePreOrderRequest(
                        checksum = stateChecksum,
                        orderInfo = oderInfo,
                        paymentMethod = stateType,
                        paymentSystemsInfo = paymentSystem
                    )

                    // A pre-order already stored for this system code is reused. A null system
                    // looks up the null key.
                    val preOrderResponse =
                        qrState.orderMap[paymentSystem?.systemCode]

                    // The cached branch rebuilds the pre-order and setting streams without a
                    // network call and without the loading indicator.
                    if (preOrderResponse != null) {
                        val supportedQR = preOrderResponse.supportedQRs?.firstOrNull()
                        val buildInfo =
                            params.observePreOrder(orderRequest.paymentSystemsInfo, preOrderResponse)

                        val isCardPayment = supportedQR?.ecoSystemId == 4
                        val qrSetting: QrSettingResponse? =
                            qrSearch?.qrSettingResponse
                        val state = params.observeQrSetting(isCardPayment, qrSetting)
                        Observable.concat(
                            buildInfo,
                            state
                        )
                    } else {
                        val qrSettingResponse: QrSettingResponse? =
                            qrSearch?.qrSettingResponse
                        // Without a cached pre-order, one is created on the io scheduler.
                        // ResponseMapper mode 2 turns the response into a stream using the same
                        // request and setting. ActionHandler(27) turns an error into a single
                        // item, and results arrive on the main thread under the loading indicator.
                        val service = params.paymentOption.service

                        (params.paymentClient
                            .createPreOrder(service, orderRequest) as io.reactivex.Single<Any>)
                            .subscribeOn(Schedulers.io())
                            .flatMapObservable(
                                ResponseMapper(
                                    params,
                                    orderRequest,
                                    qrSettingResponse,
                                    2
                                ) as (Any) -> Observable<Any>
                            )
                            .onErrorReturn(
                                ActionHandler(
                                    orderRequest,
                                    27
                                ) as (Throwable) -> Any
                            )
                            .observeOn(AndroidSchedulers.mainThread()).compose(
                                progressService.applyObservableLoading()
                            )
                    }
                }
            }
        }
    }
}

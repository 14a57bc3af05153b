/*
 * Runs one step of the payment verification flow per function object: branch picks the step, and
 * invoke reads the presenter's store state. Branches 0 and 4 return Boolean checks on that state.
 * The others return Observables for loading auth info (2, delegating to 1), saving a QR bitmap (3)
 * and polling payment status (5). Any other branch is a once-per-second ticker that switches into
 * the countdown step (6), and each branch casts action to the type it expects.
 */
package app.payment3

import vn.wellaren.core.util.RxUtils
import android.graphics.Bitmap
import app.home.payment.ForwardingFunction
import app.payment.callbacks.PaymentFlowLambda
import payment.verify.PaymentVerifyInteractor
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda
import payment.PaymentClient
import payment.select.TickingTimeMapper
import payment.verify2.AuthInfoLoaded
import payment.verify2.EmptyResult
import payment.verify2.PaymentVerifyViewState
import payment.verify2.QrCodeState
import payment.verify2.SaveImageSkipped
import payment.verify2.VerifyState
import app.media.ImageSaver
import java.util.concurrent.TimeUnit
import vn.wellaren.core.service.ProgressService
import vn.wellaren.paymentsdk.data.model.AppAuthInfo
import vn.wellaren.paymentsdk.data.model.AuthTransDataType
import vn.wellaren.paymentsdk.data.model.PaymentStatusRequest
import vn.wellaren.paymentsdk.data.model.PaymentStatusResponse
import vn.wellaren.paymentsdk.data.model.VerifyStatus

class PaymentStepFunction(val presenter: PaymentVerifyPresenter, val branch: Int) :
    Lambda<Any>(1), (Any) -> Any {

    override fun invoke(action: Any): Any {
        when (branch) {
            0 -> {
                val state = presenter.store.state as PaymentVerifyViewState
                // True until auth info has been loaded into the state.
                return state.authInfo == null
            }
            1 -> {
                val authInfo = (action as Pair<*, *>).first as AppAuthInfo
                // Auth data is processed only when both a type and non-empty data exist. Otherwise
                // EmptyResult is emitted, so the stream still yields a value.
                return if (authInfo.authTransDataType != null && !authInfo.authTransData.isNullOrEmpty()) {
                    val authTransDataType: AuthTransDataType = authInfo.authTransDataType!!
                    Observable.just(authInfo.authTransData!!)
                        .observeOn(Schedulers.computation())
                        .flatMap(
                            observable(ForwardingFunction(
                                PaymentFlowLambda(20, authTransDataType, presenter.navigator),
                                15
                            ))
                        )
                } else {
                    Observable.just(EmptyResult)
                }
            }
            2 -> {
                val data = action as Pair<*, *>
                return Observable.just(data)
                    .flatMap(observable(ForwardingFunction(PaymentStepFunction(presenter, 1), 16)))
                    .startWith(AuthInfoLoaded(data.first as AppAuthInfo, data.second as Map<String, String>))
            }
            3 -> {
                val objectArray = action as Pair<*, *>

                // first decides whether to save, second is the bitmap.
                val bookmarkerList = objectArray.first as Boolean
                val heartsList = objectArray.second as Bitmap

                return if (bookmarkerList) {
                    val state = presenter.store.state as PaymentVerifyViewState
                    val muscleIcon = state.authInfo?.appName ?: ""
                    var ketStepCat: String = ""
                    val authState = presenter.store.state as PaymentVerifyViewState
                    if (authState.authInfo != null) {
                        ketStepCat = authState.authInfo!!.authTransNo.orEmpty()
                    }
                    // Joins app name, auth transaction number and current milliseconds, skipping
                    // empty parts. App name "Shop" with no transaction number gives
                    // "Shop_<millis>.jpg".
                    var imageNameBuffer: StringBuilder = StringBuilder()
                    if (muscleIcon.isNotEmpty()) {
                        imageNameBuffer.append(muscleIcon).append("_")
                    }
                    if (ketStepCat.isNotEmpty()) {
                        imageNameBuffer.append(ketStepCat).append("_")
                    }
                    imageNameBuffer.append(System.currentTimeMillis()).append(".jpg")
                    val imageName: String = imageNameBuffer.toString()

                    // A thrown save becomes Pair(false, ""). The casts below run outside this try,
                    // so the saver must return a Boolean then a String.
                    val saveResult: Pair<*, *> = try {
                        (presenter.navigator.imageSaver as ImageSaver).save(heartsList, imageName)
                    } catch (e: Exception) {
                        Pair(false, "")
                    }

                    Observable.just(QrCodeState(saveResult.second as String, saveResult.first as Boolean))
                } else Observable.just(SaveImageSkipped)
            }
            4 -> {
                val paymentResponse: PaymentStatusResponse? =
                    (presenter.store.state as PaymentVerifyViewState).response
                // True while there is no response or status, or the status is PROCESSING.
                return (paymentResponse?.status == null || paymentResponse.status === VerifyStatus.PROCESSING)
            }
            5 -> {
                val isLastAttempt = action as Boolean
                val repository: PaymentVerifyInteractor = presenter.navigator
                val request = PaymentStatusRequest((presenter.store.state as PaymentVerifyViewState).enrollInfoEx as Map<String, String>?)
                val client = repository.paymentClient as PaymentClient
                // prepareServices receives the request before apiService issues the status call.
                client.prepareServices(request)
                // ErrorMapper(1) turns errors into values, so a failed check does not end the
                // stream.
                var observable = client.apiService.checkPaymentStatus(request).compose(RxUtils.applySingleIoTransformer())
                    .map(
                        ForwardingFunction(
                            PaymentStatusMapper(isLastAttempt),
                            13
                        )
                    )
                    .onErrorReturn(ErrorMapper(1))
                    .toObservable()
                // Only the last attempt shows loading, and only when a ProgressService exists.
                if (isLastAttempt) {
                    val progressService: ProgressService? = presenter.progressService
                    if (progressService != null) {
                        observable = observable.compose(progressService.applyObservableLoading())
                    }
                }
                return observable
            }
            6 -> {
                val second = action as Int
                // Countdown values are mapped only while attached and in TICKING_STATE; otherwise
                // each tick yields EmptyResult.
                return if (presenter.attached && (presenter.store.state as PaymentVerifyViewState).verifyState === VerifyState.TICKING_STATE) Observable.just(
                    second
                ).map(ForwardingFunction(TickingTimeMapper(second, 2, presenter.navigator), 14)) else Observable.just(
                    EmptyResult
                )
            }

            else -> {
                // Ticks at once and then every second. switchMap drops the previous tick's inner
                // stream, and branch 6 casts what ErrorMapper(2) emits to Int.
                return Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .map(ErrorMapper(2))
                    .switchMap(observable(ForwardingFunction(PaymentStepFunction(presenter, 6), 17)))
            }
        }
    }
}

package app.state2

import mvi.Reducer
import app.payment.state3.OrderInfoState
import app.payment.state3.PaymentQrCodeViewState
import app.payment.state3.QrCodeReadyState
import app.payment.state3.QrWrapperState
import app.payment.result2.FeeListState
import app.payment.result2.SealedState
import app.payment.result2.ThrowableState
import preorder.LogoLoaded
import preorder.PreOrderEvent
import preorder.PreOrderLoaded
import app.payment2.PayTransferViewState
import preorder.QrImageLoaded
import payment.verify2.AuthInfoLoaded
import payment.verify2.PaymentStatusLoaded
import payment.verify2.PaymentStatusVerified
import payment.verify2.PaymentVerifyViewState
import payment.verify2.QrBitmapCreated
import payment.verify2.StateChanged
import payment.verify2.TimerTicked
import payment.verify2.ViewStateBase
import payment.verify2.VerifyState

/**
 * The reducers of the SDK's screens, chosen by mode: 3 the payment process screen's fee step (its fee
 * list and error outcomes leave the state as it is), 4 the bank transfer, any other the payment
 * verification dialog, 6 the QR payment screen (QrCodeFragment builds it). R8 had merged library
 * code into this class too (ZXing's Data Matrix writer and encoders, media3's load error policy,
 * cue encoder and extractor output); nothing in the project reaches it through this class, and the
 * served libraries hold it.
 */
class StateHandler(@JvmField val mode: Int) : Reducer<Any, Any> {

    override fun reduce(o1: Any, o2: Any): Any {
        return when (mode) {
            // The QR payment screen: the QR info, each payment system's pre-order and QR image,
            // and the polled order info.
            6 -> {
                val currentState = o2 as PaymentQrCodeViewState
                when (val event = o1) {
                    is QrWrapperState -> currentState.copy(wrapper = event.wrapper)
                    is QrCodeReadyState -> {
                        val code = event.systemsInfo?.systemCode ?: ""
                        currentState.orderMap[code] = event.orderResponse
                        event.qrBitmap?.let { currentState.qrBitmapMap[code] = it }
                        currentState.copy(selectedSystem = event.systemsInfo)
                    }
                    is OrderInfoState -> currentState.copy(orderInfoResponse = event.orderInfo)
                    else -> currentState
                }
            }
            3 -> {
                val event = o1 as SealedState
                val currentState = o2
                when (event) {
                    is FeeListState, is ThrowableState -> currentState
                    else -> currentState
                }
            }
            4 -> {
                val event = o1 as PreOrderEvent
                var currentState = o2 as PayTransferViewState
                if (event is PreOrderLoaded) currentState = currentState.copy(preOrderResponse = event.preOrderResponse)
                else if (event is QrImageLoaded) currentState = currentState.copy(qrImage = event.qrImage)
                else if (event is LogoLoaded) currentState = currentState.copy(logo = event.logo)
                currentState
            }
            else -> {
                val event = o1 as ViewStateBase
                val currentState = o2 as PaymentVerifyViewState
                when (event) {
                    is AuthInfoLoaded -> {
                        val authInfo = event.authInfo
                        val checkStatusLimitSecs = authInfo.checkStatusLimitSecs
                        currentState.copy(
                            authInfo = authInfo,
                            enrollInfoEx = event.enrollInfoEx,
                            remainSecond = checkStatusLimitSecs ?: 0
                        )
                    }
                    is QrBitmapCreated -> currentState.copy(
                        qrBitmap = event.qrBitmap
                    )
                    is PaymentStatusLoaded -> currentState.copy(
                        response = event.response
                    )
                    is PaymentStatusVerified -> currentState.copy(
                        response = event.response
                    )
                    is StateChanged -> currentState.copy(verifyState = event.state)
                    is TimerTicked -> {
                        val tickingSecond = currentState.tickingSecond + 1
                        val remainingSecond =
                            (currentState.authInfo?.checkStatusLimitSecs ?: 0) - tickingSecond
                        currentState.copy(
                            verifyState = if (remainingSecond > 0) currentState.verifyState else VerifyState.TIMEOUT_STATE,
                            tickingSecond = tickingSecond,
                            remainSecond = remainingSecond
                        )
                    }
                    else -> currentState
                }
            }
        }
    }

    fun resolveMode(type: Int): Int {
        return if (type == 7) 6 else 3
    }

}

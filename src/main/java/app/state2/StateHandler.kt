package app.state2

import mvi.Reducer
import idtype.IdTypeErrorCleared
import idtype.IdTypeErrorShown
import idtype.IdTypeEvent
import idtype.IdTypeState
import paymentsystem.CancelPaymentSystem
import paymentsystem.ClosePaymentSystemList
import paymentsystem.ConfirmPaymentSystem
import paymentsystem.LoadPaymentSystems
import paymentsystem.OpenPaymentSystemList
import paymentsystem.PaymentSystemEvent
import paymentsystem.PaymentSystemSelected
import paymentsystem.PaymentSystemState
import paymentsystem.PaymentSystemUpdated
import paymentsystem.QrSettingLoaded
import paymentsystem.RefreshPaymentSystems
import paymentsystem.RetryPaymentSystem
import paymentsystem.ShowPaymentSystemError
import paymentsystem.StatusChanged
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
import selection.PaymentSystemPicker

/**
 * The reducers of the SDK's screens, chosen by mode: 6 the QR payment systems, 3 the customer info
 * (id type), 4 the bank transfer, any other the payment verification dialog. R8 had merged library
 * code into this class too (ZXing's Data Matrix writer and encoders, media3's load error policy,
 * cue encoder and extractor output); nothing in the project reaches it through this class, and the
 * served libraries hold it.
 */
class StateHandler(@JvmField val mode: Int) : Reducer<Any, Any> {

    override fun reduce(o1: Any, o2: Any): Any {
        return when (mode) {
            6 -> {
                val event = o1 as PaymentSystemEvent
                val currentState = o2 as PaymentSystemState
                val displayAmounts = currentState.codeDisplayAmountMap
                var selectedSystem = currentState.selectedPaymentSystem
                when (event) {
                    is QrSettingLoaded -> {
                        val setting = event.qrSetting
                        val defaultSystem = PaymentSystemPicker.pick(setting.qrSettingResponse?.paymentSystems)
                        if (selectedSystem == null) {
                            selectedSystem = defaultSystem
                        }
                        displayAmounts.put(defaultSystem?.systemCode ?: "", setting.displayAmount)
                        currentState.copy(
                            qrSetting = event.qrSetting,
                            selectedPaymentSystem = selectedSystem,
                            codeDisplayAmountMap = displayAmounts
                        )
                    }
                    is PaymentSystemUpdated -> {
                        val paymentSystem = event.paymentSystem
                        if (paymentSystem != null) {
                            selectedSystem = paymentSystem
                        }
                        val selections = currentState.codeSelectionStatusMap
                        val code = event.systemCode
                        if (code != null && code.length != 0) {
                            selections.put(code, event.selectionStatus)
                        }
                        val systemCode = selectedSystem?.systemCode
                        if (systemCode != null && systemCode.length != 0) {
                            displayAmounts.put(selectedSystem?.systemCode ?: "", event.displayAmount)
                        }
                        currentState.copy(
                            selectedPaymentSystem = selectedSystem,
                            codeDisplayAmountMap = displayAmounts,
                            codeSelectionStatusMap = selections
                        )
                    }
                    is StatusChanged -> currentState.copy(qrSetting = currentState.qrSetting, status = event.status)
                    is PaymentSystemSelected -> currentState.copy(selectedPaymentSystem = event.paymentSystem)
                    is LoadPaymentSystems,
                    is ConfirmPaymentSystem,
                    is OpenPaymentSystemList,
                    is ClosePaymentSystemList,
                    is RefreshPaymentSystems,
                    is ShowPaymentSystemError,
                    is CancelPaymentSystem,
                    is RetryPaymentSystem -> currentState
                }
            }
            3 -> {
                val event = o1 as IdTypeEvent
                val currentState = o2 as IdTypeState
                when (event) {
                    is IdTypeErrorShown, is IdTypeErrorCleared -> currentState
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

package app.home.payment

import action.ActionHandler
import action.StateCombiner
import bridge.FunctionCalls
import app.card.validation.CardInputMapper
import app.card.validation.DateErrorMapper
import app.card.validation.ExpiryDateCheck
import app.card.validation.PaymentActionMapper
import card.PaymentResultBinding
import payment.select.TickingTimeMapper
import form.FormState
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.qr.QrCodeFragment
import app.payment.state3.PaymentQrCodeViewState
import status.StatusViewState
import app.payment3.PaymentStatusMapper
import app.payment3.PaymentStepFunction
import payment.verify.PaymentVerifyDialog
import kotlin.jvm.internal.Lambda

/**
 * Adapts a Kotlin function to an RxJava Function. kind selects the target's expected type and the
 * cast applied to its result.
 */
class ForwardingFunction(private val target: Function1<*, *>, private val kind: Int) : Function<Any, Any> {

    /**
     * A target of the wrong type, or a result of another type, fails with ClassCastException when
     * apply runs. Any kind above 28 calls a PaymentActionMapper.
     */
    override fun apply(t: Any): Any {
        val o = t
        when (kind) {
            // Kinds 0 to 4 all call a QrPaymentFlowFunction and expect an ObservableSource. The
            // step taken depends on that function's own kind, not on this one.
            0 -> return FunctionCalls.call(target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            1 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            2 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            3 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            4 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            // Kinds 5 and 12 go through static helpers instead of calling the target directly.
            5 -> return QrCodeFragment.applyMapper(
                this.target as OtherMethodViewHolder,
                o
            )
            6 -> return FunctionCalls.call(this.target as FieldWatcherCoroutine, o, o) as PaymentQrCodeViewState
            7 -> return FunctionCalls.call(this.target as FieldWatcherCoroutine, o, o) as PaymentQrCodeViewState
            8 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            9 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            10 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            11 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            12 -> return PaymentVerifyDialog.handleAction(
                this.target as ActionHandler,
                o
            )
            13 -> return FunctionCalls.call(this.target as PaymentStatusMapper, o, o) as StatusViewState
            14 -> return FunctionCalls.call(this.target as TickingTimeMapper, o, o) as StatusViewState
            15 -> return FunctionCalls.call(this.target as StateCombiner, o, o) as ObservableSource<*>
            16 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            17 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            18 -> return FunctionCalls.call(this.target as DateErrorMapper, o, o) as FormState
            // Kinds 19 and 28 expect a SingleSource, unlike the other StateCombiner kind, which
            // expects an ObservableSource.
            19 -> return FunctionCalls.call(this.target as StateCombiner, o, o) as SingleSource<*>
            20 -> return FunctionCalls.call(this.target as PaymentResultBinding, o, o) as ObservableSource<*>
            21 -> return FunctionCalls.call(this.target as PaymentResultBinding, o, o) as FormState
            // Kinds 22 and 24 must return a Boolean. Any other result fails the cast.
            22 -> return FunctionCalls.call(this.target as ExpiryDateCheck, o, o) as Boolean
            23 -> return FunctionCalls.call(this.target as DateErrorMapper, o, o) as FormState
            24 -> return FunctionCalls.call(this.target as ExpiryDateCheck, o, o) as Boolean
            25 -> return FunctionCalls.call(this.target as CardInputMapper, o, o) as ObservableSource<*>
            26 -> return FunctionCalls.call(this.target as CardInputMapper, o, o) as ObservableSource<*>
            27 -> return FunctionCalls.call(this.target as CardInputMapper, o, o) as ObservableSource<*>
            28 -> return FunctionCalls.call(this.target as StateCombiner, o, o) as SingleSource<*>

            else -> return FunctionCalls.call(this.target as PaymentActionMapper, o, o) as ObservableSource<*>
        }
    }
}

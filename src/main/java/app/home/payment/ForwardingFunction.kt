/*
 * Adapts a Kotlin function object to an RxJava Function. apply passes the input, given twice, to
 * the target through FunctionCalls.call. The kind decides which type the target is cast to and how
 * the result is cast. Kinds 0 to 4 and 8 to 11 and 15 to 17 and 25 to 27 return an
 * ObservableSource. Kinds 22 and 24 return a Boolean. Kinds 6, 7, 13, 14, 18 and 23 return any
 * value that is not null.
 */
package app.home.payment

import bridge.FunctionCalls
import app.card.validation.CardInputMapper
import app.card.validation.DateErrorMapper
import app.card.validation.ExpiryDateCheck
import app.card.validation.PaymentActionMapper
import app.payment.callbacks.PaymentFlowLambda
import payment.select.TickingTimeMapper
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import app.payment3.PaymentStatusMapper
import app.payment3.PaymentStepFunction
import kotlin.jvm.internal.Lambda

/**
 * Both target and kind are fixed at construction, so an instance always takes the same branch of
 * apply.
 */
class ForwardingFunction(private val target: Function1<*, *>, private val kind: Int) : Function<Any?, Any> {

    /**
     * A target of the wrong type, or a result of another type, fails with ClassCastException when
     * apply runs. Any other kind (5, 12, 19 to 21, 28 and above: no caller names them) calls a
     * PaymentActionMapper.
     */
    override fun apply(t: Any): Any {
        val o = t
        when (kind) {
            // The same input object fills both arguments of the call, and the result must be an
            // ObservableSource or the cast throws.
            0 -> return FunctionCalls.call(target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            1 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            2 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            3 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            4 -> return FunctionCalls.call(this.target as QrPaymentFlowFunction, o, o) as ObservableSource<*>
            // The !! turns a null result into NullPointerException, since RxJava 2 does not accept
            // null values from a Function.
            6 -> return FunctionCalls.call(this.target as QrBitmapMapper, o, o)!!
            7 -> return FunctionCalls.call(this.target as QrBitmapMapper, o, o)!!
            8 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            9 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            10 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            11 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            13 -> return FunctionCalls.call(this.target as PaymentStatusMapper, o, o)!!
            14 -> return FunctionCalls.call(this.target as TickingTimeMapper, o, o)!!
            15 -> return FunctionCalls.call(this.target as PaymentFlowLambda, o, o) as ObservableSource<*>
            16 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            17 -> return FunctionCalls.call(this.target as PaymentStepFunction, o, o) as ObservableSource<*>
            18 -> return FunctionCalls.call(this.target as DateErrorMapper, o, o)!!
            // A null or non-Boolean result fails this cast; a true or false value is returned
            // boxed as Any.
            22 -> return FunctionCalls.call(this.target as ExpiryDateCheck, o, o) as Boolean
            23 -> return FunctionCalls.call(this.target as DateErrorMapper, o, o)!!
            24 -> return FunctionCalls.call(this.target as ExpiryDateCheck, o, o) as Boolean
            25 -> return FunctionCalls.call(this.target as CardInputMapper, o, o) as ObservableSource<*>
            26 -> return FunctionCalls.call(this.target as CardInputMapper, o, o) as ObservableSource<*>
            27 -> return FunctionCalls.call(this.target as CardInputMapper, o, o) as ObservableSource<*>

            else -> return FunctionCalls.call(this.target as PaymentActionMapper, o, o) as ObservableSource<*>
        }
    }
}

/*
 * Adapts a captured function to an RxJava Function: each item goes to CallDispatcher.dispatch,
 * with that same item passed as both arguments.
 */
package app.di

import app.handler.ResponseMapper
import app.payment.callbacks.ActionHandler
import app.payment.callbacks.PaymentFlowLambda
import app.dispatch.CallDispatcher
import payment.ui.PaymentFlowFunction
import io.reactivex.functions.Function
import kotlin.jvm.internal.Lambda
import payment.installment.BankBitmapMapper
import payment.installment.BankListMapper
import payment.select.BankTokenFilter
import payment.select.TickingTimeMapper
import payment.select.TokenRemover

// Hands each item to the captured lambda; kind only tells the lambda's type.
class ResultMapper(
    val captured: Function1<*, *>?,
    val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(o: Any): Any? {
        // Every branch rejects a null captured function. The !! branches check only for null,
        // while the typed branches also throw if the function is of another type.
        return when (kind) {
            // PromotionFilterTransformer builds kind 0 with a PromotionBankMarker, so these
            // numbers must stay in step with their callers.
            0 -> CallDispatcher.dispatch(captured!!, o, o)
            // Kind 1 is the only branch that expects a BankInstallmentValidator.
            1 -> CallDispatcher.dispatch(captured as BankInstallmentValidator, o, o)
            2 -> CallDispatcher.dispatch(captured!!, o, o)
            3 -> CallDispatcher.dispatch(captured!!, o, o)
            4 -> CallDispatcher.dispatch(captured as ResponseMapper, o, o)
            5 -> CallDispatcher.dispatch(captured as PaymentFlowLambda, o, o)
            6 -> CallDispatcher.dispatch(captured as ActionHandler, o, o)
            7 -> CallDispatcher.dispatch(captured!!, o, o)
            8 -> CallDispatcher.dispatch(captured!!, o, o)
            9 -> CallDispatcher.dispatch(captured as TickingTimeMapper, o, o)
            10 -> CallDispatcher.dispatch(captured!!, o, o)
            11 -> CallDispatcher.dispatch(captured!!, o, o)
            // Kinds 12 to 14 run identically and differ only by number.
            12 -> CallDispatcher.dispatch(captured as BankTokenFilter, o, o)
            13 -> CallDispatcher.dispatch(captured as BankTokenFilter, o, o)
            14 -> CallDispatcher.dispatch(captured as BankTokenFilter, o, o)
            15 -> CallDispatcher.dispatch(captured as TokenRemover, o, o)
            16 -> CallDispatcher.dispatch(captured as TickingTimeMapper, o, o)
            17 -> CallDispatcher.dispatch(captured as PaymentFlowFunction, o, o)
            18 -> CallDispatcher.dispatch(captured as PaymentFlowFunction, o, o)
            19 -> CallDispatcher.dispatch(captured as PaymentFlowFunction, o, o)
            20 -> CallDispatcher.dispatch(captured as ActionHandler, o, o)
            21 -> CallDispatcher.dispatch(captured as BankBitmapMapper, o, o)
            22 -> CallDispatcher.dispatch(captured as BankBitmapMapper, o, o)
            23 -> CallDispatcher.dispatch(captured as PaymentFlowLambda, o, o)
            24 -> CallDispatcher.dispatch(captured as ActionHandler, o, o)
            25 -> CallDispatcher.dispatch(captured as BankListMapper, o, o)
            26 -> CallDispatcher.dispatch(captured as BankListMapper, o, o)
            27 -> CallDispatcher.dispatch(captured as PaymentFlowLambda, o, o)
            // Kinds 5, 23, 27, 28 and every number above 28 all cast to PaymentFlowLambda. An
            // unknown kind therefore fails only when the function is not a PaymentFlowLambda.
            28 -> CallDispatcher.dispatch(captured as PaymentFlowLambda, o, o)
            else -> CallDispatcher.dispatch(captured as PaymentFlowLambda, o, o)
        }
    }

}

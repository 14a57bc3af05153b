/*
 * Lets a one-argument payment function run as an Rx Function. It casts the stored function to the
 * type its kind names and dispatches the value through CallDispatcher as both arguments. The kind
 * must agree with the function's real type; otherwise the cast throws ClassCastException when
 * apply runs, not at construction. A null dispatch result throws at the trailing !!.
 */
package app.payment.callbacks

import io.reactivex.functions.Function
import kotlin.jvm.internal.Lambda
import app.dispatch.CallDispatcher
import app.handler.InstallmentBankMapper

/**
 * Adapts one of the payment lambdas to an Rx [Function]; [kind] selects the lambda type.
 */
class RxWrapperFunction(
    val function: Function1<*, *>,
    val kind: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // Kind 0 expects a SettingsLoader; kinds 1 to 16, 22 and 24 expect a PaymentStepHandler;
        // kinds 17, 23 and 26 expect a PaymentFlowLambda; 18 expects a VoucherVerificationMapper;
        // and 19 expects an ActionHandler.
        return when (kind) {
            0 -> CallDispatcher.dispatch(function as SettingsLoader, value, value)

            1 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            2 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            3 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            4 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            5 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            6 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            7 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            8 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            9 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            10 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            11 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            12 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            13 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            14 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            15 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            16 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            17 -> CallDispatcher.dispatch(function as PaymentFlowLambda, value, value)

            18 -> CallDispatcher.dispatch(function as VoucherVerificationMapper, value, value)

            19 -> CallDispatcher.dispatch(function as ActionHandler, value, value)

            22 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            // SettingsLoader builds this kind around a PaymentFlowLambda, which matches the cast.
            23 -> CallDispatcher.dispatch(function as PaymentFlowLambda, value, value)

            24 -> CallDispatcher.dispatch(function as PaymentStepHandler, value, value)

            26 -> CallDispatcher.dispatch(function as PaymentFlowLambda, value, value)

            // Kinds 20, 21, 25, 27 and 28 (no caller names them) and every kind above 26 require an
            // InstallmentBankMapper.
            else -> CallDispatcher.dispatch(function as InstallmentBankMapper, value, value)
        }!!
    }
}

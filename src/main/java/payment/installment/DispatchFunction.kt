/*
 * Adapts a wrapped Kotlin function to RxJava's Function interface, so the presenter's lambdas can
 * be passed to map, flatMap, flatMapSingle and similar operators. The selector decides which
 * concrete type the source is cast to before CallDispatcher.dispatch runs it, and the same input
 * is passed as both the second and third argument. The result is cast to R without a check,
 * because R is erased at runtime. A wrong R therefore fails later, where the stream uses the
 * value, not here.
 */
package payment.installment

import app.payment.callbacks.ActionHandler
import app.payment.callbacks.PaymentFlowLambda
import app.di.BankListFilter
import app.dispatch.CallDispatcher
import io.reactivex.functions.Function
import kotlin.jvm.internal.Lambda
import app.handler.ResponseMapper
import app.payment.flow3.AppLinkMapper
import app.payment.flow3.BankTokenFilterLambda
import app.payment.flow3.PaymentActionHandler
import app.payment.flow3.PreOrderResponseMapper
import app.payment.flow3.SupportedBankLoader
import app.payment.flow3.TokenBankFilter
import payment.process.ProcessDataHandler

// Routes the input to the wrapped lambda, picked by the selector.
@Suppress("UNCHECKED_CAST")
public class DispatchFunction<R : Any>(public val `source`: Function1<*, *>, public val `selector`: Int) :
    Function<Any?, R> {
  /**
   * The selector must match the source's real type. A mismatch is caught only when apply runs, as
   * a ClassCastException at the cast; constructing the function does not check it.
   */
  public override fun apply(input: Any): R {
    // For example, InstallmentPresenter builds DispatchFunction(PaymentFormValidator(this, 12),
    // 15), and selector 15 falls in the PaymentFormValidator group below.
    return when(`selector`) {
      // Selectors 0 and 23 both expect a PaymentFlowLambda, and 1 through 15 all expect a
      // PaymentFormValidator.
      0 -> CallDispatcher.dispatch(`source` as PaymentFlowLambda, input, input)
      1 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      2 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      3 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      4 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      5 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      6 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      7 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      8 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      9 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      10 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      11 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      12 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      13 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      14 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      15 -> CallDispatcher.dispatch(`source` as PaymentFormValidator, input, input)
      // Selectors 16 and 17 share ProcessDataHandler, and 18 and 19 share PreOrderResponseMapper.
      16 -> CallDispatcher.dispatch(`source` as ProcessDataHandler, input, input)
      17 -> CallDispatcher.dispatch(`source` as ProcessDataHandler, input, input)
      18 -> CallDispatcher.dispatch(`source` as PreOrderResponseMapper, input, input)
      19 -> CallDispatcher.dispatch(`source` as PreOrderResponseMapper, input, input)
      20 -> CallDispatcher.dispatch(`source` as AppLinkMapper, input, input)
      21 -> CallDispatcher.dispatch(`source` as BankTokenFilterLambda, input, input)
      22 -> CallDispatcher.dispatch(`source` as ActionHandler, input, input)
      23 -> CallDispatcher.dispatch(`source` as PaymentFlowLambda, input, input)
      24 -> CallDispatcher.dispatch(`source` as BankListFilter, input, input)
      25 -> CallDispatcher.dispatch(`source` as TokenBankFilter, input, input)
      26 -> CallDispatcher.dispatch(`source` as SupportedBankLoader, input, input)
      27 -> CallDispatcher.dispatch(`source` as ResponseMapper, input, input)
      // Selector 28 and every value not listed, including negative values, cast to
      // PaymentActionHandler.
      28 -> CallDispatcher.dispatch(`source` as PaymentActionHandler, input, input)
      else -> CallDispatcher.dispatch(`source` as PaymentActionHandler, input, input)
    } as R
  }
}

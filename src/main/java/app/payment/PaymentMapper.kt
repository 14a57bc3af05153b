package app.payment

import app.core.Outcome
import app.di.BankCodeFinder
import app.di.BankListFilter
import app.di.PaymentModelMapper
import app.dispatch.CallDispatcher
import app.handler.BankListValidator
import app.handler.InstallmentBankMapper
import app.handler.SingleBankPaymentHandler
import app.handler.TokenPaymentArgs
import app.payment.callbacks.ActionHandler
import app.payment.callbacks.PaymentFlowLambda
import app.payment.callbacks.PaymentStepFunction
import app.payment.flow.DialogActionHandler
import app.payment.flow.InvoiceCheckFunction
import app.payment.flow.PaymentActionFunction
import wellaren.paymentsdk.result.PaymentResultFragment
import app.state.ContentState
import app.state.UiState
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.a0_2
import vn.wellaren.paymentsdk.b0_2
import vn.wellaren.paymentsdk.e0_2
import vn.wellaren.paymentsdk.f0_2
import vn.wellaren.paymentsdk.f_2
import vn.wellaren.paymentsdk.g0_2
import vn.wellaren.paymentsdk.i_2
import vn.wellaren.paymentsdk.p_2
import vn.wellaren.paymentsdk.q_2
import vn.wellaren.paymentsdk.t_2
import vn.wellaren.paymentsdk.u_2
import vn.wellaren.paymentsdk.v_2
import vn.wellaren.paymentsdk.y_2
import vn.wellaren.paymentsdk.z_2
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * RxJava Function whose behaviour is chosen by kind. extras must have the type cast in that
 * branch, otherwise apply throws ClassCastException.
 */
class PaymentMapper(
  val extras: Any?,
  val kind: Int,
) : Function<Any, Any> {
  override fun apply(p1: Any): Any {

    // Any kind above 28 falls through to the else branch.
    return when (kind) {
      0 -> {
        val remainingDueText = extras as BankListValidator
        WellarenPaymentSDK.z(remainingDueText, p1)
      }
      1 -> {
        val isCreditPayment = extras as PaymentStepFunction
        WellarenPaymentSDK.t(isCreditPayment, p1)
      }
      2 -> {
        val isPartialPayment = extras as f_2
        WellarenPaymentSDK.l(isPartialPayment, p1)
      }
      3 -> {
        val amount = extras as InstallmentBankMapper
        WellarenPaymentSDK.x(amount, p1)
      }
      4 -> {
        val paymentMethod = extras as SingleBankPaymentHandler
        WellarenPaymentSDK.f(paymentMethod, p1)
      }
      5 -> {
        val method = extras as q_2
        WellarenPaymentSDK.Companion.j(method, p1)
      }
      6 -> {
        WellarenPaymentSDK.Companion.k(extras as t_2, p1)
      }
      7 -> {
        WellarenPaymentSDK.Companion.a(extras as v_2, p1)
      }
      8 -> {
        WellarenPaymentSDK.Companion.l(extras as b0_2, p1)
      }
      9 -> {
        // Each dispatch result is cast to the type the stream expects, so a mismatch fails at
        // runtime inside the stream rather than at compile time.
        CallDispatcher.dispatch(extras as i_2, p1, p1) as SingleSource<*>
      }
      10 -> {
        CallDispatcher.dispatch(extras as p_2, p1, p1) as List<*>
      }
      11 -> {
        CallDispatcher.dispatch(extras as u_2, p1, p1) as Outcome
      }
      12 -> {
        CallDispatcher.dispatch(extras as y_2, p1, p1) as TokenPaymentArgs
      }
      13 -> {
        CallDispatcher.dispatch(extras as z_2, p1, p1) as SingleSource<*>
      }
      14 -> {
        CallDispatcher.dispatch(extras as a0_2, p1, p1) as SingleSource<*>
      }
      15 -> {
        CallDispatcher.dispatch(extras as e0_2, p1, p1) as PaymentMethod
      }
      16 -> {
        CallDispatcher.dispatch(extras as f0_2, p1, p1) as PaymentMethod.AppToApp
      }
      // Kinds 21, 22 and 25 behave identically.
      17 -> {
        CallDispatcher.dispatch(extras as g0_2, p1, p1) as ObservableSource<*>
      }
      18 -> {
        val dialog = extras as DialogActionHandler
        // Kind 18 is handled by PaymentResultFragment instead of the SDK or CallDispatcher.
        PaymentResultFragment.mapResult(dialog, p1)
      }
      19 -> {
        CallDispatcher.dispatch(extras as ActionHandler, p1, p1) as UiState
      }
      20 -> {
        CallDispatcher.dispatch(extras as InvoiceCheckFunction, p1, p1) as SingleSource<*>
      }
      21 -> {
        CallDispatcher.dispatch(extras as PaymentActionFunction, p1, p1) as ObservableSource<*>
      }
      22 -> {
        CallDispatcher.dispatch(extras as PaymentActionFunction, p1, p1) as ObservableSource<*>
      }
      23 -> {
        val action = extras as PaymentActionFunction
        CallDispatcher.dispatch(action, p1, p1) as ContentState
      }
      24 -> {
        CallDispatcher.dispatch(extras as PaymentActionFunction, p1, p1) as SingleSource<*>
      }
      25 -> {
        CallDispatcher.dispatch(extras as PaymentActionFunction, p1, p1) as ObservableSource<*>
      }
      26 -> {
        CallDispatcher.dispatch(extras as BankListFilter, p1, p1) as SingleSource<*>
      }
      27 -> {
        CallDispatcher.dispatch(extras as PaymentModelMapper, p1, p1) as SingleSource<*>
      }
      28 -> {
        CallDispatcher.dispatch(extras as BankCodeFinder, p1, p1) as SingleSource<*>
      }
      else -> {
        // The fallback branch requires a PaymentFlowLambda in extras.
        CallDispatcher.dispatch(extras as PaymentFlowLambda, p1, p1) as SingleSource<*>
      }
    }
  }
}

/*
 * Maps an RxJava stream item by passing it, with a handler held in extras, to
 * CallDispatcher.dispatch, or to PaymentResultFragment.mapResult for kind 18. The item is passed
 * as both trailing arguments. The kind decides which handler type extras must be and which type
 * the result must have, such as UiState, ContentState, SingleSource or ObservableSource. A
 * mismatch on either side throws ClassCastException.
 */
package app.payment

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
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PaymentMapper(
  val extras: Any?,
  val kind: Int,
) : Function<Any, Any> {
  override fun apply(p1: Any): Any {

    return when (kind) {
      // The !! makes a null dispatch result throw here for kinds 0, 3 and 4, so it never reaches
      // downstream.
      0 -> CallDispatcher.dispatch(extras as BankListValidator, p1, p1)!!
      3 -> CallDispatcher.dispatch(extras as InstallmentBankMapper, p1, p1)!!
      4 -> CallDispatcher.dispatch(extras as SingleBankPaymentHandler, p1, p1)!!
      // Kinds 1, 2 and 5 to 17 took R8-merged owners that the project does not hold, and no caller
      // builds them; they fall to the else branch and fail its cast.
      18 -> {
        val dialog = extras as DialogActionHandler
        PaymentResultFragment.mapResult(dialog, p1)
      }
      19 -> {
        CallDispatcher.dispatch(extras as ActionHandler, p1, p1) as UiState
      }
      20 -> {
        CallDispatcher.dispatch(extras as InvoiceCheckFunction, p1, p1) as SingleSource<*>
      }
      21 -> {
        // Kinds 21, 22 and 25 are identical. Together with 23 and 24 they share the
        // PaymentActionFunction cast and differ only in the result they demand, so that handler's
        // dispatch must return the type the chosen kind expects.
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
        // Every kind without its own branch lands here, negatives included. Extras must then be a
        // PaymentFlowLambda and the result a non-null SingleSource, or the cast throws.
        CallDispatcher.dispatch(extras as PaymentFlowLambda, p1, p1) as SingleSource<*>
      }
    }
  }
}

package payment.select

import app.card.validation.CardInputRule
import app.payment.flow2.Dismiss
import app.payment.flow2.ItemPicked
import app.payment.flow2.Signal
import app.payment.result2.FeeListState
import app.payment.result2.ThrowableState
import app.payment.state2.BankFeesState
import app.payment.state2.ErrorState
import app.state3.BankFeesAction
import app.state3.EmptyResult
import app.state3.ErrorAction
import app.state3.ItemList
import app.state3.QrSettingAction
import io.reactivex.functions.Function
import vn.wellaren.paymentsdk.data.model.SelectPaymentMethodItem
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.QrSettingResponse

/**
 * Maps a value or an error of the payment screens' streams to the action their reducers take;
 * [kind] selects the mapping, written from the stream that builds it:
 * the select-method dialog (0 its close button, 2 a picked item, 3 the item picker's cancel, 4 its
 * confirm footer), the installment screen (10 the fee answer, 11 and 12 a failed fee request, 13 the
 * typed card number), the process screen (16 the fee answer, 17 its failure, 29 the return from a
 * payment app) and its method steps (18 a failed pre-order, 20 and 21 the token fee, 22 a failed app
 * link, 23 the token banks' failure, 24 and 25 the QR setting, 26 and 27 the token logos, 28 a failed
 * bank list). Kind 1 (the logo click) follows a step that does not tell its result and hands that
 * result on.
 */
class ErrorMapper<T : Any>(val kind: Int) : Function<T, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T): Any = when (kind) {
        0 -> Signal.Cancel
        1 -> value
        2 -> ItemPicked(value as Pair<Int, SelectPaymentMethodItem>)
        3 -> Dismiss
        4 -> Signal.Confirm
        10 -> BankFeesState(value as List<*>)
        11, 12 -> ErrorState(value as Throwable)
        13 -> CardInputRule.rule6(value)!!
        // The customer-info screen's fee step: the states that screen and its StateHandler(3) read.
        16 -> FeeListState(value as List<*>)
        17 -> ThrowableState(value as Throwable)
        20 -> BankFeesAction(value as List<*>)
        // The token banks could not be loaded: no bank is known, so no token is kept.
        23 -> emptyList<Bank>()
        24 -> QrSettingAction(value as QrSettingResponse)
        // The logos of each batch, as one list in token order.
        26 -> ItemList(ArrayList((value as List<*>).flatMap { it as? List<*> ?: listOf(it) }))
        // Back from the payment app the screen stays as it is.
        29 -> EmptyResult.EMPTY
        else -> ErrorAction(value as Throwable)
    }
}

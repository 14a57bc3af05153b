package app.payment3

import app.card.validation.CardInputRule
import app.dispatch.CallDispatcher
import app.payment.card.ErrorResult
import io.reactivex.functions.Function
import payment.verify2.VerifyPending
import voucher.BankFeeMapper
import voucher2.VoucherVerifyErrorAction

/**
 * The kind picks the behaviour. Every dispatch case passes the input as both arguments.
 */
class ErrorMapper<T>(val kind: Int) : Function<T, Any?> {
    /**
     * Id 10 wraps the input as ErrorResult. Id 1 ignores the input. Any id outside 0..28 wraps it as
     * VoucherVerifyErrorAction. In both wrapping cases the input must be a Throwable, or the cast
     * throws. The card checker's ids: 12 moves an expiry in this month to its last day, 3 gives the
     * expiry's error state, 9 the fee list's result. No caller builds ids 5-8, 14 and 15.
     */
    override fun apply(p1: T & Any): Any? = when (kind) {
        // Id 0 is the mapper used by the share click stream in PaymentVerifyPresenter.
        0    -> CallDispatcher.dispatch(VerifyActionMapper.onRetry, p1, p1)
        1    -> VerifyPending()
        2    -> CallDispatcher.dispatch(VerifyActionMapper.onClose, p1, p1)
        3    -> CallDispatcher.dispatch(CardInputRule.rule2, p1, p1)
        4    -> CallDispatcher.dispatch(CardInputRule.expiryDateMapper, p1, p1)
        9    -> CallDispatcher.dispatch(CardInputRule.rule20, p1, p1)
        10   -> ErrorResult(p1 as Throwable)
        11   -> CallDispatcher.dispatch(CardInputRule.validityWrapper, p1, p1)
        12   -> CallDispatcher.dispatch(CardInputRule.rule1, p1, p1)
        13   -> CallDispatcher.dispatch(CardInputRule.sourceAction6, p1, p1)
        16   -> CallDispatcher.dispatch(CardInputRule.sourceAction9, p1, p1)
        17   -> CallDispatcher.dispatch(CardInputRule.bankLogoCheck, p1, p1)
        18   -> CallDispatcher.dispatch(CardInputRule.sourceAction, p1, p1)
        19   -> CallDispatcher.dispatch(CardInputRule.sourceAction2, p1, p1)
        20   -> CallDispatcher.dispatch(CardInputRule.cardNumberNormalizer, p1, p1)
        21   -> CallDispatcher.dispatch(CardInputRule.checkedFlag, p1, p1)
        22   -> CallDispatcher.dispatch(CardInputRule.toggleFlag, p1, p1)
        23   -> CallDispatcher.dispatch(CardInputRule.sourceAction3, p1, p1)
        24   -> CallDispatcher.dispatch(CardInputRule.sourceAction4, p1, p1)
        25   -> CallDispatcher.dispatch(CardInputRule.sourceAction5, p1, p1)
        26   -> CallDispatcher.dispatch(PaymentIntentMapper.PRIMARY, p1, p1)
        27   -> CallDispatcher.dispatch(PaymentIntentMapper.SECONDARY, p1, p1)
        28   -> CallDispatcher.dispatch(BankFeeMapper.MAP_BOOLEAN, p1, p1)
        else -> VoucherVerifyErrorAction(p1 as Throwable)
    }
}

/*
 * The steps the ids above reach that CardInputRule does not hold, each written from the stream that
 * builds its id: the method screen's footer (4), the installment screen's card number (13), the fee
 * requests of the process screen (16, 17) and of flow3 (20, 21), flow3's pre-order (18), app link
 * (22), token banks (23), QR setting (24, 25) and token images (26, 27). Ids 11 and 19 have no caller
 * that tells what they do.
 */
internal val CardInputRule.Companion.expiryDateMapper: (Any?) -> Any? get() = { app.payment.flow2.Signal.Confirm }
internal val CardInputRule.Companion.validityWrapper: (Any?) -> Any? get() = { throw UnsupportedOperationException("ErrorMapper id 11") }
internal val CardInputRule.Companion.sourceAction6: (Any?) -> Any? get() = CardInputRule.rule6
internal val CardInputRule.Companion.sourceAction9: (Any?) -> Any? get() = { app.payment.result2.FeeListState(it as List<*>) }
internal val CardInputRule.Companion.bankLogoCheck: (Any?) -> Any? get() = { app.payment.result2.ThrowableState(it as Throwable) }
internal val CardInputRule.Companion.sourceAction: (Any?) -> Any? get() = { app.state3.ErrorAction(it as Throwable) }
internal val CardInputRule.Companion.sourceAction2: (Any?) -> Any? get() = { throw UnsupportedOperationException("ErrorMapper id 19") }
internal val CardInputRule.Companion.cardNumberNormalizer: (Any?) -> Any? get() = { app.state3.BankFeesAction(it as List<*>) }
internal val CardInputRule.Companion.checkedFlag: (Any?) -> Any? get() = { app.state3.ErrorAction(it as Throwable) }
internal val CardInputRule.Companion.toggleFlag: (Any?) -> Any? get() = { app.state3.ErrorAction(it as Throwable) }
/** The token banks could not be loaded: no bank is known, so the filter keeps no token. */
internal val CardInputRule.Companion.sourceAction3: (Any?) -> Any? get() = { emptyList<vn.wellaren.paymentsdk.data.model.Bank>() }
internal val CardInputRule.Companion.sourceAction4: (Any?) -> Any? get() = { app.state3.QrSettingAction(it as vn.wellaren.paymentsdk.data.model.QrSettingResponse) }
internal val CardInputRule.Companion.sourceAction5: (Any?) -> Any? get() = { app.state3.ErrorAction(it as Throwable) }

/** The token image batches (26: their items, one list) and their failure (27). */
internal object PaymentIntentMapper {
    val PRIMARY: (Any?) -> Any? = { app.state3.ItemList(ArrayList((it as List<*>).flatMap { batch -> batch as? List<*> ?: listOf(batch) })) }
    val SECONDARY: (Any?) -> Any? = { app.state3.ErrorAction(it as Throwable) }
}

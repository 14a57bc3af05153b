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
     * expiry's error state, 9 the fee list's result.
     */
    override fun apply(p1: T & Any): Any? = when (kind) {
        // Id 0 is the mapper used by the share click stream in PaymentVerifyPresenter.
        0    -> CallDispatcher.dispatch(VerifyActionMapper.onRetry, p1, p1)
        1    -> VerifyPending()
        2    -> CallDispatcher.dispatch(VerifyActionMapper.onClose, p1, p1)
        3    -> CallDispatcher.dispatch(CardInputRule.rule2, p1, p1)
        4    -> CallDispatcher.dispatch(CardInputRule.expiryDateMapper, p1, p1)
        // The result kind this id wraps the input in (ExceptionResult) exists nowhere.
        5    -> throw UnsupportedOperationException("no caller builds ErrorMapper id 5")
        6    -> CallDispatcher.dispatch(CardInputRule.stateWrapper, p1, p1)
        7    -> CallDispatcher.dispatch(CardInputRule.issueDateMapper, p1, p1)
        8    -> CallDispatcher.dispatch(CardInputRule.issueDateWrapper, p1, p1)
        9    -> CallDispatcher.dispatch(CardInputRule.rule20, p1, p1)
        10   -> ErrorResult(p1 as Throwable)
        11   -> CallDispatcher.dispatch(CardInputRule.validityWrapper, p1, p1)
        12   -> CallDispatcher.dispatch(CardInputRule.rule1, p1, p1)
        13   -> CallDispatcher.dispatch(CardInputRule.sourceAction6, p1, p1)
        14   -> CallDispatcher.dispatch(CardInputRule.sourceAction7, p1, p1)
        15   -> CallDispatcher.dispatch(CardInputRule.sourceAction8, p1, p1)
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
 * The steps the ids above name that exist nowhere (CardInputRule holds none of them), so their
 * lines cannot reach a step. No caller builds ids 4 to 8, 11 and 13 to 28 (the streams that use
 * those numbers take payment.select.ErrorMapper), so each fails when reached.
 */
private fun noCaller(id: Int): (Any?) -> Any? = { throw UnsupportedOperationException("no caller builds ErrorMapper id $id") }
internal val CardInputRule.Companion.expiryDateMapper get() = noCaller(4)
internal val CardInputRule.Companion.stateWrapper get() = noCaller(6)
internal val CardInputRule.Companion.issueDateMapper get() = noCaller(7)
internal val CardInputRule.Companion.issueDateWrapper get() = noCaller(8)
internal val CardInputRule.Companion.validityWrapper get() = noCaller(11)
internal val CardInputRule.Companion.sourceAction6 get() = noCaller(13)
internal val CardInputRule.Companion.sourceAction7 get() = noCaller(14)
internal val CardInputRule.Companion.sourceAction8 get() = noCaller(15)
internal val CardInputRule.Companion.sourceAction9 get() = noCaller(16)
internal val CardInputRule.Companion.bankLogoCheck get() = noCaller(17)
internal val CardInputRule.Companion.sourceAction get() = noCaller(18)
internal val CardInputRule.Companion.sourceAction2 get() = noCaller(19)
internal val CardInputRule.Companion.cardNumberNormalizer get() = noCaller(20)
internal val CardInputRule.Companion.checkedFlag get() = noCaller(21)
internal val CardInputRule.Companion.toggleFlag get() = noCaller(22)
internal val CardInputRule.Companion.sourceAction3 get() = noCaller(23)
internal val CardInputRule.Companion.sourceAction4 get() = noCaller(24)
internal val CardInputRule.Companion.sourceAction5 get() = noCaller(25)

internal object PaymentIntentMapper {
    val PRIMARY = noCaller(26)
    val SECONDARY = noCaller(27)
}

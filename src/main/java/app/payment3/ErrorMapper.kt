package app.payment3

import app.card.validation.CardInputRule
import app.dispatch.CallDispatcher
import app.intent.PaymentIntentMapper
import app.payment.card.ErrorResult
import app.payment.card.ExceptionResult
import io.reactivex.functions.Function
import payment.verify2.VerifyPending
import voucher.BankFeeMapper
import voucher2.VoucherVerifyErrorAction

/**
 * The kind picks the behaviour. Every dispatch case passes the input as both arguments.
 */
class ErrorMapper<T : Any>(val kind: Int) : Function<T, Any?> {
    /**
     * Ids 5 and 10 wrap the input as ExceptionResult and ErrorResult. Id 1 ignores the input. Any
     * id outside 0..28 wraps it as VoucherVerifyErrorAction. In all three wrapping cases the input
     * must be a Throwable, or the cast throws.
     */
    override fun apply(p1: T): Any? = when (kind) {
        // Id 0 is the mapper used by the share click stream in PaymentVerifyPresenter.
        0    -> CallDispatcher.dispatch(VerifyActionMapper.onRetry, p1, p1)
        1    -> VerifyPending()
        2    -> CallDispatcher.dispatch(VerifyActionMapper.onClose, p1, p1)
        3    -> CallDispatcher.dispatch(CardInputRule.expiryDateWrapper, p1, p1)
        4    -> CallDispatcher.dispatch(CardInputRule.expiryDateMapper, p1, p1)
        5    -> ExceptionResult(p1 as Throwable)
        6    -> CallDispatcher.dispatch(CardInputRule.stateWrapper, p1, p1)
        7    -> CallDispatcher.dispatch(CardInputRule.issueDateMapper, p1, p1)
        8    -> CallDispatcher.dispatch(CardInputRule.issueDateWrapper, p1, p1)
        9    -> CallDispatcher.dispatch(CardInputRule.defaultValidityWrapper, p1, p1)
        10   -> ErrorResult(p1 as Throwable)
        11   -> CallDispatcher.dispatch(CardInputRule.validityWrapper, p1, p1)
        12   -> CallDispatcher.dispatch(CardInputRule.expiryDateNormalizer, p1, p1)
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

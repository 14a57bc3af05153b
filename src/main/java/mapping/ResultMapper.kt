package mapping

import app.card.validation.CardInputRule
import app.payment.card.ErrorResult
import io.reactivex.functions.Function

/**
 * Turns a check of a card form field into that field's result state, by kind: 4 the holder
 * name, 6 the CVV, 7 the phone, 8 the issue date, 11 the email; 5 turns a failed request into an
 * error result.
 */
class ResultMapper<T>(private val kind: Int) : Function<T, Any> {
    override fun apply(value: T & Any): Any = when (kind) {
        4 -> CardInputRule.rule3.invoke(value)!!
        5 -> ErrorResult(value as Throwable)
        6 -> CardInputRule(21).invoke(value)!!
        7 -> CardInputRule.rule5.invoke(value)!!
        8 -> CardInputRule.rule4.invoke(value)!!
        11 -> CardInputRule.rule0.invoke(value)!!
        else -> throw IllegalArgumentException("result mapper kind $kind")
    }
}

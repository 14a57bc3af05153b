package app.payment3

import app.card.validation.CardInputRule
import io.reactivex.functions.Function

/**
 * The card presenter's selectors, by kind: 20 strips the spaces of a card number, 21 and 22 wrap
 * the two option switches' Boolean into their states, the others read the validity out of a
 * field's result state. Each runs the matching [CardInputRule].
 */
class SelectorFunction(private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = rule.invoke(value)!!

    private val rule: CardInputRule
        get() = when (kind) {
            13 -> CardInputRule.rule9
            14 -> CardInputRule.rule10
            15 -> CardInputRule.rule11
            16 -> CardInputRule.rule13
            17 -> CardInputRule.rule18
            18 -> CardInputRule.rule14
            19 -> CardInputRule.rule15
            20 -> CardInputRule.rule6
            21 -> CardInputRule.rule7
            22 -> CardInputRule.rule8
            23 -> CardInputRule.rule16
            24 -> CardInputRule.rule12
            25 -> CardInputRule.rule17
            else -> throw IllegalArgumentException("selector kind $kind")
        }
}

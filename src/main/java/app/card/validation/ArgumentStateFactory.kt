/*
 * Supplies a lazily built value chosen by index. Index 0 gives the starting card state, read from
 * the host fragment's arguments. Any other index gives a four-column grid spacing decoration.
 */
package app.card.validation

import app.payment.card.CreditCard
import app.payment.card.DomesticCard
import decoration.GridSpacingItemDecoration
import kotlin.jvm.internal.Lambda
import res.R
import card.form.CardInputFragment

class ArgumentStateFactory constructor(val host: CardInputFragment, val index: Int) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> {
                // A missing bundle or key yields null. Like any unrecognised value, null falls to
                // the else branch, so the default starting state is a DomesticCard.
                val cardType = host.arguments?.getString("s", null)
                when (cardType) {
                    "py_card_type_domestic" -> DomesticCard()
                    "py_card_type_credit" -> CreditCard(null, emptyList(), HashMap(), null, "", "", "", "", "",
                            emptyList(), null, false, true, false, false, "")
                    else -> DomesticCard()
                }
            }
            else -> GridSpacingItemDecoration(4, host.resources.getDimensionPixelSize(R.dimen.py_bankItemSpacing), false)
        }
    }
}

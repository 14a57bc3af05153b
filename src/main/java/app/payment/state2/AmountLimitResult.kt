package app.payment.state2

import mvi.ActionMarker
import vn.wellaren.paymentsdk.data.model.Bank
import vn.wellaren.paymentsdk.data.model.Period

/** The order amount is under the bank's minimum for installments. */
class BelowMinAmount(val bank: Bank) : ExpiryResult(), ActionMarker {
    override val isTerminal: Boolean get() = false
}

/** The order amount is over the bank's maximum for installments. */
class AboveMaxAmount(val bank: Bank) : ExpiryResult(), ActionMarker {
    override val isTerminal: Boolean get() = false
}

/** The order amount is under the chosen period's minimum. */
class BelowPeriodMinAmount(val bank: Bank, val period: Period) : ExpiryResult(), ActionMarker {
    override val isTerminal: Boolean get() = false
}

/** The order amount is over the chosen period's maximum. */
class AbovePeriodMaxAmount(val bank: Bank, val period: Period) : ExpiryResult(), ActionMarker {
    override val isTerminal: Boolean get() = false
}

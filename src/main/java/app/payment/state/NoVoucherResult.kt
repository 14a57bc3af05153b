package app.payment.state

import mvi.ActionMarker

/**
 * A step of the confirm screen that leaves it as it is: no voucher to apply, a voucher outside the
 * bank's limits, or a failed side request. The view hears it; the state does not change.
 */
object NoVoucherResult : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean get() = false

    val DEFAULT: NoVoucherResult get() = this

    val FALLBACK: NoVoucherResult get() = this
}

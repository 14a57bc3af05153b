package app.payment.state

import mvi.ActionMarker

/**
 * The confirm screen's actions that carry no data: the screen reacts to each (re-shows the voucher
 * sheet, opens the installment terms, confirms or refreshes) and none changes its state.
 */
object ConfirmScreenActions {
    /** The chosen voucher's currency is not the order's; the voucher sheet is shown again. */
    object VoucherCurrencyNotSupport : ActionMarker {
        override val isTerminal: Boolean = false
    }

    /** The voucher was dropped because the currency changed; the voucher sheet is shown. */
    object VoucherCurrencyHasBeenReset : ActionMarker {
        override val isTerminal: Boolean = false
    }

    /** The installment registration terms must be agreed to first. */
    object RegisterInstallmentTerm : ActionMarker {
        override val isTerminal: Boolean = false
    }

    /** The recurring terms were agreed to; the payment is confirmed. */
    object RecurringTerm : ActionMarker {
        override val isTerminal: Boolean = false
    }

    /** The payment method was changed; the payment is confirmed with it. */
    object ChangedPaymentMethod : ActionMarker {
        override val isTerminal: Boolean = false
    }

    /** The installment amount changed; the fees are asked for again. */
    object ChangeInstallmentAmount : ActionMarker {
        override val isTerminal: Boolean = false
    }

    /** The phone number must be entered; the screen closes its dialog. */
    object FocusPhoneNumber : ActionMarker {
        override val isTerminal: Boolean = false
    }
}

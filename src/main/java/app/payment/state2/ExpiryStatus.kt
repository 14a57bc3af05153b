package app.payment.state2

import mvi.ActionMarker

/**
 * Outcome of a check of the installment form's card (expiry and issue dates, number, bank).
 * InstallmentReducer marks the expiry or issue date valid or not; the other outcomes leave the
 * form as it is.
 */
sealed class ExpiryStatus : ExpiryResult() {
    object Pending : ExpiryStatus()
    object Expired : ExpiryStatus()
    object Invalid : ExpiryStatus()
    object Unsupported : ExpiryStatus()
    object ExpiryValid : ExpiryStatus()
    object IssueDateMissing : ExpiryStatus()
    object IssueDateInvalid : ExpiryStatus()
    object IssueDateValid : ExpiryStatus()
    object Cleared : ExpiryStatus()
    object Submitted : ExpiryStatus(), ActionMarker {
        override val isTerminal: Boolean get() = false
    }
    object Cancelled : ExpiryStatus(), ActionMarker {
        override val isTerminal: Boolean get() = false
    }
    object Retried : ExpiryStatus(), ActionMarker {
        override val isTerminal: Boolean get() = false
    }
    object Selected : ExpiryStatus()

    companion object {
        // InstallmentValidator.checkExpiry
        @JvmField val OK: ExpiryStatus = ExpiryValid
        @JvmField val NO_BANK: ExpiryStatus = Unsupported
        @JvmField val INVALID_DATE: ExpiryStatus = Invalid
        @JvmField val EXPIRED: ExpiryStatus = Expired
        @JvmField val TOO_LATE: ExpiryStatus = Expired
        @JvmField val TOO_EARLY: ExpiryStatus = Expired

        // payment.installment.PaymentMapper
        @JvmField val VALID: ExpiryStatus = ExpiryValid
        @JvmField val INVALID: ExpiryStatus = Invalid
        @JvmField val ERROR: ExpiryStatus = Pending

        // PaymentFormValidator: outcomes that change no field of the form
        @JvmField val none: ExpiryStatus = Cleared
        @JvmField val bankNotFound: ExpiryStatus = Cancelled
        @JvmField val invalidCardNumber: ExpiryStatus = Retried
        @JvmField val invalidCardDialog: ExpiryStatus = Submitted
    }
}

/** The form's changes pass through the same reducer as the card checks. */
typealias InstallmentMutation = ExpiryResult

package app.payment.state

import mvi.ActionMarker

/**
 * The code the buyer typed in the OTP dialog; the state keeps it for the request that follows.
 */
internal data class PaymentOtpEnteredAction(val otp: String) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}

/**
 * The buyer agreed to the bank's terms (true) or only ticked the box (false).
 */
internal data class PaymentBankTermAgreedAction(val isAgreed: Boolean) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}

/** The phone typed on the confirm screen. */
internal data class PaymentPhoneTypedAction(val phone: String) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}

/** The web step's answer: its authentication type, the page it ended on and its verify data. */
internal data class PaymentWebResultAction(
    val authType: vn.wellaren.paymentsdk.data.model.AuthenticationType,
    val url: String,
    val xmlVerifyData: String
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}

/** A voucher of the voucher sheet applies, with the bank fee it gives. */
internal data class VoucherAppliedAction(
    val response: vn.wellaren.paymentsdk.data.model.VerifyVoucherResponse,
    val bankFee: vn.wellaren.paymentsdk.data.model.BankFee
) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}

/** The voucher sheet's list of vouchers changed. */
internal data class VouchersUpdatedAction(val vouchers: List<*>) : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}

/** The applied voucher was dropped. */
internal object VoucherDeselectedAction : PaymentAction(), ActionMarker {
    override val isTerminal: Boolean = true
}

package app.state

import flow.PaymentResult

/**
 * Carries a payment result together with the supportInvoice flag.
 */
class ResultReady(val result: PaymentResult, val supportInvoice: Boolean) : UiState()

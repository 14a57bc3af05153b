package app.payment.state2

/** The installment screen reads its form state under this name. */
typealias InstallmentViewState = PaymentInstallmentViewState

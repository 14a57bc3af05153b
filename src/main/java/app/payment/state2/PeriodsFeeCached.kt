package app.payment.state2

/**
 * The fee of each installment period computed for the current card number.
 */
class PeriodsFeeCached(val periods: List<PeriodFee>) : ExpiryResult() {
    class PeriodFee(val period: Int?, val fee: Double)
}

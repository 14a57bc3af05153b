package app.payment.state2

import vn.wellaren.paymentsdk.data.model.PeriodWithFee

/**
 * The installment periods the selected bank offers.
 */
class PeriodsLoaded(val periods: List<PeriodWithFee>) : ExpiryResult()

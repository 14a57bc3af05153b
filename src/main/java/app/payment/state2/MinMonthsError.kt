package app.payment.state2

/**
 * The card expires before the bank's minimum number of months of validity has passed.
 */
class MinMonthsError(val minMonths: Int) : ExpiryResult()

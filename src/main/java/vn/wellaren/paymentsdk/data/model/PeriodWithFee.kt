/*
 * Pairs a period with an optional bank fee, which defaults to null.
 */
package vn.wellaren.paymentsdk.data.model

class PeriodWithFee(val period: Period, val fee: BankFee? = null)

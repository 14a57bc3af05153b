/*
 * Chosen installment period with fee, stored as the state's periodWithFee.
 */
package app.payment.state2

import vn.wellaren.paymentsdk.data.model.PeriodWithFee

class PeriodSelected(val periodWithFee: PeriodWithFee) : ExpiryResult()

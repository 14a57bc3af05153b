/*
 * Error for an amount under the minimum allowed for one installment period; the Period argument
 * has no default, unlike the bank name and limit.
 */
package vn.wellaren.paymentsdk.data.exception

import app.payment.StringIds
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.data.model.Period

class InvalidPeriodMinAmountInstallment(
    val bankName: String = "",
    val minAmount: Double = 0.0,
    val period: Period,
    message: String = ""
) : WellarenException(message = message, messageId = StringIds.text_installment_period_min_amount)

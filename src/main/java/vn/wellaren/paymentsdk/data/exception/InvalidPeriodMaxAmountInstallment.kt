/*
 * Error for an amount over the maximum allowed for one installment period; the Period argument has
 * no default, unlike the bank name and limit.
 */
package vn.wellaren.paymentsdk.data.exception

import app.payment.StringIds
import vn.wellaren.model.WellarenException
import vn.wellaren.paymentsdk.data.model.Period

class InvalidPeriodMaxAmountInstallment(
    val bankName: String = "",
    val maxAmount: Double = 0.0,
    val period: Period,
    message: String = ""
) : WellarenException(message = message, messageId = StringIds.text_installment_period_max_amount)

/*
 * Error for an invalid installment period, carrying the bank name and the period as plain text
 * with a fixed message id.
 */
package vn.wellaren.paymentsdk.data.exception

import app.payment.StringIds
import vn.wellaren.model.WellarenException

class InvalidPeriodInstallment(
    val bankName: String = "",
    val period: String = "",
    message: String = ""
) : WellarenException(message = message, messageId = StringIds.text_installment_invalid_period)

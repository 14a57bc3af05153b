/*
 * Error for an installment amount above a bank's maximum, carrying the bank name and limit with a
 * fixed message id.
 */
package vn.wellaren.paymentsdk.data.exception

import app.payment.StringIds
import vn.wellaren.model.WellarenException

class InvalidMaxAmountInstallment(
    val bankName: String = "",
    val maxAmount: Double = 0.0,
    message: String = ""
) : WellarenException(message = message, messageId = StringIds.text_installment_max_amount)

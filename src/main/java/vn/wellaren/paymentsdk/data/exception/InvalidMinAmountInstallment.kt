/*
 * Error for an installment amount below a bank's minimum, carrying the bank name and limit with a
 * fixed message id.
 */
package vn.wellaren.paymentsdk.data.exception

import app.payment.StringIds
import vn.wellaren.model.WellarenException

class InvalidMinAmountInstallment(
    val bankName: String = "",
    val minAmount: Double = 0.0,
    message: String = ""
) : WellarenException(message = message, messageId = StringIds.text_installment_min_amount)

package vn.wellaren.paymentsdk.data.exception

import app.payment.StringIds
import vn.wellaren.model.WellarenException

/**
 * Exception when the amount is invalid for applying a promotion.
 * */
class InvalidPromotionAmountException(val minAmount: Double = 0.0) :
    WellarenException(messageId = StringIds.msg_promotion_apply_invalid_amount) {
    /** The message to format with the minimum amount. */
    val messageResId: Int
        get() = messageId
}

package vn.wellaren.paymentsdk.data.exception

import vn.wellaren.model.WellarenException

/**
 * Exception when card is limited amount of payment.
 * */
class PaymentCardOutOfLimitException(message: String) :
    WellarenException(10246, message)

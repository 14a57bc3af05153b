package vn.wellaren.paymentsdk.data.exception

import vn.wellaren.model.WellarenException

/**
 * Exception when card by transtype is limited amount of payment.
 * */
class PaymentCardTranstypeOutOfLimitException(message: String) :
    WellarenException(10249, message)

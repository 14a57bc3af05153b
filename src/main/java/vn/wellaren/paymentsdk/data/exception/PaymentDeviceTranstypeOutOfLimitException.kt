package vn.wellaren.paymentsdk.data.exception

import vn.wellaren.model.WellarenException

/**
 * Exception when device by transtype is limited amount of payment.
 * */
class PaymentDeviceTranstypeOutOfLimitException(message: String) :
    WellarenException(10250, message)

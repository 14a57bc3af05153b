package vn.wellaren.paymentsdk.data.exception

import vn.wellaren.model.WellarenException

/**
 * Exception when device is limited amount of payment.
 * */
class PaymentDeviceOutOfLimitException(message: String) :
    WellarenException(10245, message)

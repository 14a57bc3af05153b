package vn.wellaren.paymentsdk.data.exception

import vn.wellaren.model.WellarenException

/**
 * Exception when device is limited amount of payment with app.
 * */
class PaymentDeviceOutOfLimitAppException(message: String) :
    WellarenException(10248, message)

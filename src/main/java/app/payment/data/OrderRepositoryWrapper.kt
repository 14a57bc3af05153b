package app.payment.data

import payment.PaymentClient

/** Where the customer info screen's presenter (PaymentProcessPresenter, mode 0) asks for the fees. */
class OrderRepositoryWrapper(val paymentClient: PaymentClient)

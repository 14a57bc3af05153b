package payment.process

import mvi.BaseCallback

/** A payment screen that PaymentProcessPresenter attaches to: the customer info and the method screen. */
interface PaymentProcessView : BaseCallback

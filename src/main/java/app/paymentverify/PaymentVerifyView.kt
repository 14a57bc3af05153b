package app.paymentverify

import mvi.BaseCallback

/**
 * The payment verification dialog as its presenter sees it.
 */
interface PaymentVerifyView : BaseCallback

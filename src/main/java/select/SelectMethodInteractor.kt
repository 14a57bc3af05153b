package select

import payment.PaymentClient
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.model.PaymentOption

/**
 * What the method selection sheet works with: the payment server, the bank logos and the SDK's
 * payment option.
 */
class SelectMethodInteractor(
    val paymentClient: PaymentClient?,
    val imageService: ImageService,
    val paymentOption: PaymentOption?
)

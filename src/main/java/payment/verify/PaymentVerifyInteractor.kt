package payment.verify

import io.reactivex.subjects.PublishSubject

/**
 * The payment verification dialog's interactor: the payment client, the ImageSaver, the QR code
 * renderer (qrcode.QrCodeRenderer) and the subject the presenter listens to.
 */
class PaymentVerifyInteractor {
    @JvmField var paymentClient: Any? = null
    @JvmField var imageSaver: Any? = null
    @JvmField var qrCodeRenderer: Any? = null
    lateinit var successSubject: Lazy<PublishSubject<Any>>
}

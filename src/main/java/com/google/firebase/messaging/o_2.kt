package com.google.firebase.messaging

import io.reactivex.subjects.PublishSubject

/**
 * The payment verification dialog's interactor (an R8-merged class under a library package): a is
 * the payment client, b the ImageSaver, c the QR code renderer (qrcode.QrCodeRenderer), d the
 * subject the presenter listens to.
 */
class o_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    lateinit var d: Lazy<PublishSubject<Any>>
}

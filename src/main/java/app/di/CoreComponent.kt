/*
 * Holds the SDK-wide services as lazy values, each created by a ServiceFactory or SingletonFactory
 * kind. The ServiceLocator getters cast these values to their service types. The factories read
 * other lazies of this component, so resolving one can pull in others. For example, the payment
 * client needs the API service, which in turn needs the encryption service.
 */
package app.di

import android.app.Application
import app.storage.PaymentPreferences
import app.ui.widget.PageScaleHolder
import common.Helpers
import payment.PaymentClient
import qrcode.QrCodeRenderer
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.core.service.ImageService
import vn.wellaren.model.WellarenMerchant
import vn.wellaren.paymentsdk.data.model.TokenManager

class CoreComponent(
    val app: Application,
    val wellarenMerchant: WellarenMerchant,
) : ServiceLocator {

    val gson = Helpers.createLazy(SingletonFactory.gsonFactory)
    /**
     * Each number here selects a branch of ServiceFactory.invoke, so any change to a number must
     * match that branch.
     */
    val encryption = Helpers.createLazy(ServiceFactory(this, 1))
    val apiService = Helpers.createLazy(ServiceFactory(this, 6))
    val imageService = Helpers.createLazy(ServiceFactory(this, 2))
    /**
     * Despite its name, this lazy holds the QrCodeRenderer (factory kind 5), which is built from
     * the display metrics.
     */
    val displayInfo = Helpers.createLazy(ServiceFactory(this, 5))
    val tokenManager = Helpers.createLazy(ServiceFactory(this, 7))
    val preferences = Helpers.createLazy(ServiceFactory(this, 3))
    val paymentRepo = Helpers.createLazy(ServiceFactory(this, 4))
    val paymentService = Helpers.createLazy(ServiceFactory(this, 0))
    val disposables = Helpers.createLazy(SingletonFactory.disposablesFactory)
    /**
     * This lazy holds the PageScaleHolder returned by getPageScaleHolder.
     */
    val storage = Helpers.createLazy(SingletonFactory.storageFactory)

    override fun getPaymentPreferences(): PaymentPreferences? = preferences.value as PaymentPreferences?

    /** The SDK settings the screens read (the copyright flag). */
    val settings: PaymentPreferences
        get() = getPaymentPreferences()!!

    override fun getEncryptionService(): EncryptionService? =
        encryption.value as EncryptionService?

    override fun getImageService(): ImageService? = imageService.value as ImageService?

    override fun getQrCodeRenderer(): QrCodeRenderer? = displayInfo.value as QrCodeRenderer?

    override fun getTokenManager(): TokenManager? = tokenManager.value as TokenManager?

    override fun getPageScaleHolder(): PageScaleHolder? = storage.value as PageScaleHolder?

    override fun getPaymentClient(): PaymentClient? = paymentRepo.value as PaymentClient?

    /** The QR renderer the QR payment screen draws string QR codes with. */
    fun qrCodeUseCase(): QrCodeRenderer? = getQrCodeRenderer()

}

/*
 * Supplies services to a transfer activity. The preferences, payment client and image service come
 * lazily from the core locator through CoreComponentProvider kinds 1, 2 and 0, and the content
 * resolver and navigator come from the activity. All other getters pass straight through to the
 * core component.
 */
package app.di

import app.storage.PaymentPreferences
import app.ui.widget.PageScaleHolder
import common.Helpers
import payment.PaymentClient
import qrcode.QrCodeRenderer
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.model.TokenManager
import vn.wellaren.paymentsdk.ui.transfer.PayTransferActivity

class TransferComponent(
    activity: PayTransferActivity,
    val coreComponent: ServiceLocator,
) : ServiceLocator {

    /**
     * Kind 1 of ActivityProvider builds the navigator.
     */
    val transferHelper: Lazy<Any?> = Helpers.createLazy(ActivityProvider(activity, 1))
    val preferences = Helpers.createLazy(CoreComponentProvider(coreComponent, 1)!!)
    val paymentRepo = Helpers.createLazy(CoreComponentProvider(coreComponent, 2)!!)
    val contentResolver = Helpers.createLazy(ActivityProvider(activity, 0)!!)
    val imageService = Helpers.createLazy(CoreComponentProvider(coreComponent, 0)!!)

    /**
     * Reads the local lazy, which asks the core locator only on first access.
     */
    override fun getPaymentPreferences(): PaymentPreferences? =
        preferences.value as PaymentPreferences?

    override fun getEncryptionService(): EncryptionService? =
        coreComponent.getEncryptionService()

    /**
     * Served through the local lazy and not by direct delegation, unlike the getters below it.
     */
    override fun getImageService(): ImageService? =
        imageService.value as ImageService?

    override fun getQrCodeRenderer(): QrCodeRenderer? =
        coreComponent.getQrCodeRenderer()

    override fun getTokenManager(): TokenManager? =
        coreComponent.getTokenManager()

    override fun getPageScaleHolder(): PageScaleHolder? =
        coreComponent.getPageScaleHolder()

    override fun getPaymentClient(): PaymentClient? =
        coreComponent.getPaymentClient()

}

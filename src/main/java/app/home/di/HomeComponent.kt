/*
 * Activity-level ServiceLocator that hands most service requests straight to the core component
 * and adds objects scoped to this activity. The invoice presenter, the activity-scoped object and
 * the payment preferences are each built on the first read of value, not when the component is
 * constructed. After that, each lazy returns the same instance.
 */
package app.home.di

import androidx.appcompat.app.AppCompatActivity
import payment.PaymentClient
import payment.select.LazyInitializer
import app.di.CoreComponentProvider
import app.di.ServiceLocator
import app.storage.PaymentPreferences
import qrcode.QrCodeRenderer
import app.ui.widget.PageScaleHolder
import tab.ActivityLazyInitializer
import vn.wellaren.core.service.EncryptionService
import vn.wellaren.core.service.ImageService
import vn.wellaren.paymentsdk.data.model.TokenManager

class HomeComponent(activity: AppCompatActivity, private val coreComponent: ServiceLocator) : ServiceLocator {

    /**
     * The initializer receives this component itself, so the presenter it builds can reach the
     * same services through it.
     */
    val invoicePresenter: Lazy<Any?> = lazy(LazyInitializer(5, activity, this))

    val activityScoped: Lazy<Any?> = lazy(ActivityLazyInitializer(activity, 18))

    /**
     * Preferences are resolved from the core component with selector 3 and cached here.
     * getPaymentPreferences casts the cached value and throws ClassCastException if it is another
     * type.
     */
    val paymentPreferencesHolder: Lazy<Any?> = lazy(CoreComponentProvider(coreComponent, 3))

    init {
        // Created but never stored or read.
        lazy(CoreComponentProvider(coreComponent, 4))
    }

    override fun getPaymentPreferences(): PaymentPreferences =
            paymentPreferencesHolder.value as PaymentPreferences

    /**
     * These getters forward each call to the core component without caching anything here.
     */
    override fun getEncryptionService(): EncryptionService =
            coreComponent.encryptionService

    override fun getImageService(): ImageService =
            coreComponent.imageService

    override fun getQrCodeRenderer(): QrCodeRenderer =
            coreComponent.qrCodeRenderer

    override fun getTokenManager(): TokenManager =
            coreComponent.tokenManager

    override fun getPageScaleHolder(): PageScaleHolder =
            coreComponent.pageScaleHolder

    override fun getPaymentClient(): PaymentClient =
            coreComponent.paymentClient

}

package app.home.payment

import app.payment.LayoutResources
import app.payment.apps.AppItemAdapter
import app.qr.QrCodeFragment
import vn.wellaren.paymentsdk.WellarenPaymentSDK

/**
 * Builds the adapter for apps that handle the QR payment directly.
 * Clicks on an app are handled by [QrCodeActionHandler].
 */
internal class DirectlyAppsItemFactory(
    private val fragment: QrCodeFragment,
) : Function0<AppItemAdapter> {

    /**
     * Each call builds a new adapter. Clicks go through handler kind 0, which forwards non-null
     * apps to the fragment's dispatcher.
     */
    override operator fun invoke(): AppItemAdapter =
        AppItemAdapter(
            layout = LayoutResources.item_app_qr_directly,
            component = WellarenPaymentSDK.coreComponent.getImageService(),
            onClickApp = QrCodeActionHandler(fragment, 0),
        )
}

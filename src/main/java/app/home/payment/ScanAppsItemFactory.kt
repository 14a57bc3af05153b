/*
 * Each call builds a new adapter for the scan-QR app list, using the scan item layout, the SDK
 * image service and ScanAppSelectionHandler for clicks.
 */
package app.home.payment

import app.payment.LayoutResources
import app.payment.apps.AppItemAdapter
import app.payment.apps.ScanAppSelectionHandler
import vn.wellaren.paymentsdk.WellarenPaymentSDK

internal object ScanAppsItemFactory : Function0<AppItemAdapter> {
    override operator fun invoke(): AppItemAdapter = AppItemAdapter(
        layout = LayoutResources.item_app_qr_scan,
        component = WellarenPaymentSDK.coreComponent.getImageService(),
        onClickApp = ScanAppSelectionHandler,
    )
}

/*
 * Ends the SDK flow for a missing app-to-app target by finishing with result code -1 and a
 * ResponseObject carrying code 10001 and the localized message.
 */
package app.home.di

import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.R
import vn.wellaren.paymentsdk.data.model.ResponseObject
import vn.wellaren.paymentsdk.ui.home.WellarenPaymentSDKActivity

class AppNotInstalledHandler(private val activity: WellarenPaymentSDKActivity) : () -> Unit {
    override fun invoke() {
        val errorMsg = activity.getString(R.string.text_app2app_not_installed)
        WellarenPaymentSDK.getInstance().finish(
            activity, -1, ResponseObject(
                10001, null, errorMsg
            )
        )
    }
}

package app.payment.flow3

import android.graphics.Bitmap
import vn.wellaren.paymentsdk.data.model.AppLinkResponse
import vn.wellaren.paymentsdk.data.model.SupportedApp
import app.qr.state.CreatePreOrderState
import app.state3.SupportedAppAction

/**
 * Kind 0 builds a SupportedAppAction, 1 pairs the app with its bitmap, 2 pairs it with null, and
 * any other kind builds a CreatePreOrderState keyed by appCode. A null link URL becomes empty.
 */
internal class AppLinkMapper(
    val app: SupportedApp,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any {
        return when(kind) {
            0 -> SupportedAppAction(app, (it as AppLinkResponse).appLinkUrl.orEmpty())
            1 -> app to (it as Bitmap)
            2 -> app to null
            else -> CreatePreOrderState(app.appCode to (it as AppLinkResponse).appLinkUrl.orEmpty())
        }
    }
}

/*
 * Returns the payment SDK's core component, looked up anew on every call.
 */
package app.wellaren.ui

import vn.wellaren.paymentsdk.WellarenPaymentSDK

class CoreComponentProvider : () -> Any? {

    override fun invoke(): Any? {
        return WellarenPaymentSDK.getCoreComponent()
    }
}

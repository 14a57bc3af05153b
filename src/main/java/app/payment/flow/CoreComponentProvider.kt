/*
 * Returns WellarenPaymentSDK.getCoreComponent() each time it is invoked as a function.
 */
package app.payment.flow

import vn.wellaren.paymentsdk.WellarenPaymentSDK

public object CoreComponentProvider : () -> Any? {
  override fun invoke(): Any? = WellarenPaymentSDK.getCoreComponent()
}

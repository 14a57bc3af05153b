/*
 * Builds a new InstallmentComponent on each call, from the given fragment and the SDK-wide core
 * component, and returns it as the screen's service locator.
 */
package payment.installment

import app.di.ServiceLocator
import installment.InstallmentFragment
import vn.wellaren.paymentsdk.WellarenPaymentSDK

public class ComponentProvider(public val view: InstallmentFragment) : () -> ServiceLocator {
  public override operator fun invoke(): ServiceLocator {
    return InstallmentComponent(view, WellarenPaymentSDK.coreComponent)
  }
}

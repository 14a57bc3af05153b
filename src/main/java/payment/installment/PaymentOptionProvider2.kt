/*
 * Reads the payment option from the SDK singleton at call time. InstallmentComponent uses it as a
 * lazy initializer.
 */
package payment.installment

import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentOption

public object PaymentOptionProvider2 : () -> PaymentOption {
  public override operator fun invoke(): PaymentOption =
      WellarenPaymentSDK.Companion.getInstance().getPaymentOption()
}

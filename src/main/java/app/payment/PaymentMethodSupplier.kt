package app.payment

import java.util.concurrent.Callable
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * kind 0 delegates to WellarenPaymentSDK.c, kind 1 returns hasSupportedBanks, and any other kind
 * returns the method itself.
 */
class PaymentMethodSupplier(
  val paymentMethod: PaymentMethod,
  val kind: Int,
) : Callable<Any?> {
  override fun call(): Any? {
    return when (kind) {
      0 -> {
        WellarenPaymentSDK.c(paymentMethod)
      }
      1 -> {
        paymentMethod.hasSupportedBanks
      }
      else -> {
        paymentMethod
      }
    }
  }
}

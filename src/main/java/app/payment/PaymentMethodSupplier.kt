package app.payment

import java.util.concurrent.Callable
import vn.wellaren.paymentsdk.WellarenPaymentSDK
import vn.wellaren.paymentsdk.data.model.PaymentMethod

/**
 * kind 1 returns hasSupportedBanks and any other kind but 0 returns the method itself. Kind 0 (which
 * no caller builds) throws: the SDK call it made names a member that exists nowhere.
 */
class PaymentMethodSupplier(
  val paymentMethod: PaymentMethod,
  val kind: Int,
) : Callable<Any?> {
  override fun call(): Any? {
    return when (kind) {
      0 -> {
        throw IllegalStateException("no caller builds kind 0")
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

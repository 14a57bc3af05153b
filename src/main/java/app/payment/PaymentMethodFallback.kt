/*
 * Ignores the Throwable and returns the held payment method: as is for kind 0, and cast to
 * PaymentMethod.AppToApp for other kinds, throwing ClassCastException if it isn't one.
 */
package app.payment

import io.reactivex.functions.Function
import vn.wellaren.paymentsdk.data.model.PaymentMethod

class PaymentMethodFallback constructor(
  val paymentMethod: PaymentMethod,
  val kind: Int,
) : Function<Throwable, Any> {
  override fun apply(p0: Throwable): Any {
    val obj: Any
    when (kind) {
      0 -> {
        obj = paymentMethod
      }
      else -> {
        return paymentMethod as PaymentMethod.AppToApp
      }
    }
    return obj

  }
}

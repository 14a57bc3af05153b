/*
 * Inflate function for the payment web screen that passes all three arguments straight to
 * PaymentWebBinding.inflate, so it fits wherever a three-argument factory is expected.
 */
package payment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentWebBinding

object PaymentWebBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PaymentWebBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): PaymentWebBinding = PaymentWebBinding.inflate(inflater, parent, attachToParent)
}

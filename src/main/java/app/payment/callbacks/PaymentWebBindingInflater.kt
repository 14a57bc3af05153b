/*
 * Singleton function object that builds a PaymentWebBinding by passing the inflater, optional
 * parent and attach flag straight to the binding's inflate.
 */
package app.payment.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentWebBinding

object PaymentWebBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, PaymentWebBinding> {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): PaymentWebBinding {
        return PaymentWebBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}

package payment

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentWebBinding as FragmentPaymentWebBinding

/**
 * Delegates to the generated inflate, which attaches to the parent itself when asked.
 */
object PaymentWebBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentWebBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPaymentWebBinding = FragmentPaymentWebBinding.inflate(inflater, parent, attachToParent)
}

/*
 * Inflates the customer info layout and builds a PaymentProcessBinding from its root and two
 * required children. Inflation always passes false for attaching and adds the view to the parent
 * afterwards when asked, so attachToParent true with a null parent throws at parent!!. The retry
 * button is checked before the error message text, and whichever is missing first raises a
 * NullPointerException naming its resource ID.
 */
package payment.process

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.binding.PaymentProcessBinding
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenButton

object CustomerInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PaymentProcessBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): PaymentProcessBinding {
        val view = inflater.inflate(LayoutResources.fragment_customer_info, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        val btn_retry = IdResources.btn_retry
        val btnRetry = ViewBindings.findChildViewById(view, btn_retry) as WellarenButton?
        if (btnRetry != null) {
            // The root is cast to LinearLayout and passed twice, as the binding root and as its
            // container view.
            val containerView = view as LinearLayout
            val tv_error_message = IdResources.tv_error_message
            val tvErrorMessage = ViewBindings.findChildViewById(view, tv_error_message) as AppCompatTextView?
            if (tvErrorMessage != null) {
                return PaymentProcessBinding(containerView, btnRetry, containerView, tvErrorMessage)
            }
            val resourceName = view.resources.getResourceName(tv_error_message)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val resourceName = view.resources.getResourceName(btn_retry)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}

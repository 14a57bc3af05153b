/*
 * Inflates the payment status dialog and optionally attaches it to the container. It then looks up
 * the close button, message text and remaining-time text in that order, and wraps them in a
 * PaymentStatusBinding. The first child that cannot be found stops the lookup and is reported by
 * its resource name in a NullPointerException.
 */
package payment.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.PaymentStatusBinding
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView

/**
 * Inflates the payment status dialog layout into a [PaymentStatusBinding].
 */
object PaymentStatusBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> PaymentStatusBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): PaymentStatusBinding {
        // The layout is always inflated unattached, so the returned view is the layout root rather
        // than the container. When attachToParent is true, it is added by hand on the next line.
        val rootView = inflater.inflate(LayoutResources.dialog_payment_status, container, false)
        if (attachToParent) {
            // A null container with attachToParent set to true throws here.
            container!!.addView(rootView)
        }
        // Holds the id of the view being looked up, reported if it is missing.
        var missingId = IdResources.btn_close
        val btnClose = ViewBindings.findChildViewById(rootView, missingId) as WellarenButton?
        if (btnClose != null) {
            missingId = IdResources.tv_message
            val message = ViewBindings.findChildViewById(rootView, missingId) as WellarenTextView?
            if (message != null) {
                missingId = IdResources.tv_remaining_time
                val remainSeconds = ViewBindings.findChildViewById(rootView, missingId) as WellarenTextView?
                if (remainSeconds != null) {
                    // The layout's root must be a LinearLayout, or this cast fails.
                    return PaymentStatusBinding(
                        rootView as LinearLayout,
                        btnClose,
                        message,
                        remainSeconds
                    )
                }
            }
        }
        // missingId still holds the id of the lookup that failed. For example, if the close button
        // is found but tv_message is not, the message names tv_message.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

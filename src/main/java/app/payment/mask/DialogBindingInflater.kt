/*
 * Inflates the payment dialog layout and builds its view binding, checking that each required
 * child view exists. Views are looked up one at a time in a fixed order. The id variable is
 * updated before each lookup, so when one is absent, the NullPointerException thrown at the end
 * names that id's resource.
 */
package app.payment.mask

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.R
import vn.wellaren.paymentsdk.databinding.PyLayoutDialogFragmentBinding

object DialogBindingInflater {
    fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): PyLayoutDialogFragmentBinding {
        // The layout is inflated without attaching so that the view can be returned. When
        // attachToParent is true it is added by hand, and a null container then throws
        // NullPointerException.
        val view = inflater.inflate(R.layout.py_layout_dialog_fragment, container, false)

        if (attachToParent) {
            container!!.addView(view)
        }

        var id = R.id.btn_negative
        val btnNegative = ViewBindings.findChildViewById(view, id) as WellarenButton?
        if (btnNegative != null) {
            id = R.id.btn_positive
            val btnPositive = ViewBindings.findChildViewById(view, id) as WellarenButton?
            if (btnPositive != null) {
                id = R.id.btn_single
                val btnSingle = ViewBindings.findChildViewById(view, id) as WellarenButton?
                if (btnSingle != null) {
                    id = R.id.layout_two_option
                    val layoutTwoOption = ViewBindings.findChildViewById(view, id) as LinearLayout?
                    if (layoutTwoOption != null) {
                        id = R.id.line
                        val line = ViewBindings.findChildViewById<android.view.View>(view, id)
                        if (line != null) {
                            id = R.id.line_separator
                            val lineSeparator = ViewBindings.findChildViewById<android.view.View>(view, id)
                            if (lineSeparator != null) {
                                id = R.id.tv_message
                                val tvMessage = ViewBindings.findChildViewById(view, id) as WellarenTextView?
                                if (tvMessage != null) {
                                    id = R.id.tv_title
                                    val tvTitle = ViewBindings.findChildViewById(view, id) as WellarenTextView?
                                    if (tvTitle != null) {
                                        // The inflated root must be a RelativeLayout, or this cast
                                        // throws ClassCastException.
                                        return PyLayoutDialogFragmentBinding(
                                            view as RelativeLayout,
                                            btnNegative,
                                            btnPositive,
                                            layoutTwoOption,
                                            tvMessage,
                                            tvTitle,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when a lookup returned null, and id still holds that view's id, so
        // a missing tv_title reports its full resource name. With attachToParent true, the view
        // stays added to the container even though this throws.
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}

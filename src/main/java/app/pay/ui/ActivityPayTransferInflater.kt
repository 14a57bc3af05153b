/*
 * Inflates the pay-transfer activity layout with no parent and wraps it in a binding. Every lookup
 * goes through a helper that throws on a missing id, so all five children are checked at inflation
 * even though only the back button and toolbar reach the binding.
 */
package app.pay.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.R
import app.binding.ActivityPayTransferBinding

private typealias ActivityBindingInflate = (LayoutInflater) -> ActivityPayTransferBinding

/**
 * 加载 activity_pay_transfer 布局并检查必需的子视图。
 */
object ActivityPayTransferInflater {
    val INFLATOR: ActivityBindingInflate = field@{ layout ->
        val frameLayout = null
        val root = layout.inflate(R.layout.activity_pay_transfer, frameLayout, false)

        val container = root.requiredView<FrameLayout>(R.id.fragment_container)
        val backButton = root.requiredView<WellarenImageView>(R.id.imageView_navigation)
        val subtitle = root.requiredView<WellarenTextView>(R.id.textView_subtitle)
        val titleBar = root.requiredView<WellarenTextView>(R.id.textView_title)
        val mainToolbar = root.requiredView<Toolbar>(R.id.toolbar_main)
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return@field ActivityPayTransferBinding(
            root as RelativeLayout,
            backButton,
            mainToolbar
        )
    }
}

private inline fun <reified T : View> View.requiredView(id: Int): T {
    val resId = id
    val found: View? = ViewBindings.findChildViewById(this, resId)
    // The reified cast also throws ClassCastException if the view exists with another type; a
    // missing view gives a message ending in its full resource name.
    return found as T? ?: throw NullPointerException(
        "Missing required view with ID: ".plus(resources.getResourceName(
            resId
        ))
    )
}

/*
 * Wraps views that are already built with typed accessors; the toolbar goes by the name container.
 */
package vn.wellaren.paymentsdk.databinding

import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.home.di.ActivityHomeBindingInflater
import vn.wellaren.core.widget.WellarenImageView

/**
 * View binding of activity_home, the payment screen: its back button and its toolbar.
 */
class ActivityHomeBinding(
    private val rootView: RelativeLayout,
    val backButton: WellarenImageView,
    val container: Toolbar
) : ViewBinding {

    override fun getRoot(): RelativeLayout = rootView

    /**
     * inflate hands construction to ActivityHomeBindingInflater and, unlike
     * FragmentPaymentResultBinding.inflate, takes no parent or attach flag.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding = ActivityHomeBindingInflater(inflater)
    }
}

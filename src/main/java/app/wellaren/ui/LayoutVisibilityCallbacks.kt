package app.wellaren.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.payment.base.PaymentBaseActivity
import app.payment.IdResources
import vn.wellaren.core.ext.gone
import vn.wellaren.core.ext.visible

internal class LayoutVisibilityCallbacks(private val sdkContainer: PaymentBaseActivity<*>) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(
        fm: FragmentManager,
        f: Fragment,
        v: View,
        savedInstanceState: Bundle?
    ) {
        // The setting is read on every view creation, so a change affects fragments created
        // afterwards. Views without these IDs are skipped by the null-checked lookups.
        if (sdkContainer.defaultLazy.value.settings.disabledCopyright) {
            v.findViewById<View>(IdResources.layout_copyright)?.gone()
            v.findViewById<View>(IdResources.layout_associate)?.gone()
            v.findViewById<View>(IdResources.layout_customer_support)?.gone()
        } else {
            v.findViewById<View>(IdResources.layout_copyright)?.visible()
            v.findViewById<View>(IdResources.layout_associate)?.visible()
            v.findViewById<View>(IdResources.layout_customer_support)?.visible()
        }
    }
}

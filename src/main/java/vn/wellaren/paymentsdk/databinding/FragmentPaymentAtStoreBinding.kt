package vn.wellaren.paymentsdk.databinding

import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView

/**
 * View binding of fragment_payment_at_store, the pay-at-store screen: the payment code to show
 * the cashier, the time to pay by, the order number and amount, and the page of nearby stores.
 */
class FragmentPaymentAtStoreBinding(
    private val rootView: RelativeLayout,
    val btnClose: WellarenButton,
    val btnFindStore: WellarenButton,
    val progress: ProgressBar,
    val paasOrderValue: WellarenTextView,
    val paasOrderId: WellarenTextView,
    val paasTimeRemaining: WellarenTextView,
    val paasBillcode: WellarenTextView,
    val wvImage: WebView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = rootView
}

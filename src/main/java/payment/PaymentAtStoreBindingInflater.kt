package payment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import viewutil.Views
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.R
import vn.wellaren.paymentsdk.databinding.FragmentPaymentAtStoreBinding
import vn.wellaren.paymentsdk.databinding.LayoutCopyrightBinding

/**
 * Inflates the "payment at store" screen and binds every required child view,
 * failing with the resource name of the first view that is missing.
 */
object PaymentAtStoreBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentAtStoreBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPaymentAtStoreBinding {
        // Inflated with attach false so the inflated root, not the parent, is returned; attaching
        // is done by hand below.
        val root = inflater.inflate(R.layout.fragment_payment_at_store, parent, false)
        if (attachToParent) {
            // Attaching needs a non-null parent; with a null parent this throws.
            parent!!.addView(root)
        }
        // id always holds the view being looked up, so on failure it names the first missing one.
        var id = R.id.btn_close
        val btnClose = Views.findChild(id, root) as WellarenButton?
        if (btnClose != null) {
            id = R.id.btn_find_store
            val btnFindStore = Views.findChild(id, root) as WellarenButton?
            if (btnFindStore != null) {
                id = R.id.layout_copyright
                val layoutCopyright = Views.findChild(id, root)
                if (layoutCopyright != null) {
                    LayoutCopyrightBinding.bind(layoutCopyright)
                    id = R.id.line_payment_code
                    // Some views are checked for presence only; the binding does not keep them,
                    // but a missing one still fails.
                    if (Views.findChild(id, root) != null) {
                        id = R.id.prg_store
                        val prgStore = Views.findChild(id, root) as ProgressBar?
                        if (prgStore != null) {
                            id = R.id.tv_amount
                            if (Views.findChild(id, root) as WellarenTextView? != null) {
                                id = R.id.tv_amount_desc
                                val tvAmountDesc = Views.findChild(id, root) as WellarenTextView?
                                if (tvAmountDesc != null) {
                                    id = R.id.tv_cashier_help
                                    if (Views.findChild(id, root) as WellarenTextView? != null) {
                                        id = R.id.tv_order_no
                                        if (Views.findChild(id, root) as WellarenTextView? != null) {
                                            id = R.id.tv_order_no_desc
                                            val tvOrderNoDesc = Views.findChild(id, root) as WellarenTextView?
                                            if (tvOrderNoDesc != null) {
                                                id = R.id.tv_paid_by
                                                if (Views.findChild(id, root) as WellarenTextView? != null) {
                                                    id = R.id.tv_paid_by_desc
                                                    val tvPaidByDesc = Views.findChild(id, root) as WellarenTextView?
                                                    if (tvPaidByDesc != null) {
                                                        id = R.id.tv_payment_code
                                                        val tvPaymentCode = Views.findChild(id, root) as WellarenTextView?
                                                        if (tvPaymentCode != null) {
                                                            id = R.id.wv_store
                                                            val wvStore = Views.findChild(id, root) as WebView?
                                                            if (wvStore != null) {
                                                                // The root must be a RelativeLayout, otherwise this
                                                                // cast throws ClassCastException.
                                                                return FragmentPaymentAtStoreBinding(
                                                                    root as RelativeLayout, btnClose, btnFindStore,
                                                                    prgStore, tvAmountDesc, tvOrderNoDesc, tvPaidByDesc,
                                                                    tvPaymentCode, wvStore
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id is then that view's ID.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

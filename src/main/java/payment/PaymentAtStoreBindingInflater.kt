/*
 * Inflates the at-store payment layout and checks its required children by id in a fixed order. It
 * returns a binding only when every check passes. The id variable always holds the id now being
 * checked, so a failed lookup falls out of the nested ifs to the throw with that id still set.
 * Some views are only checked for presence and are not passed to the binding.
 */
package payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.R
import vn.wellaren.paymentsdk.databinding.FragmentPaymentAtStoreBinding
import app.binding.PciFooterBinding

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
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent; attaching, when asked for, is done by hand below.
        val root = inflater.inflate(R.layout.fragment_payment_at_store, parent, false)
        if (attachToParent) {
            // The non-null assertion throws a NullPointerException when attachToParent is true but
            // parent is null.
            parent!!.addView(root)
        }
        // id is reassigned before each lookup so that, whichever check fails, it names the missing
        // view in the message at the end.
        var id = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById(root, id) as WellarenButton?
        if (btnClose != null) {
            id = R.id.btn_find_store
            val btnFindStore = ViewBindings.findChildViewById(root, id) as WellarenButton?
            if (btnFindStore != null) {
                id = R.id.layout_copyright
                val layoutCopyright = ViewBindings.findChildViewById<View>(root, id)
                if (layoutCopyright != null) {
                    // The footer container is handed to PciFooterBinding.bind and the result is
                    // not kept; this lookup still guards the rest of the chain.
                    PciFooterBinding.bind(layoutCopyright)
                    id = R.id.line_payment_code
                    // Checked only for presence; this view is not a field of the returned binding.
                    if (ViewBindings.findChildViewById<View>(root, id) != null) {
                        id = R.id.prg_store
                        val prgStore = ViewBindings.findChildViewById(root, id) as ProgressBar?
                        if (prgStore != null) {
                            id = R.id.tv_amount
                            // Presence-only check, like the other text views that are not passed
                            // to the binding constructor.
                            if (ViewBindings.findChildViewById(root, id) as WellarenTextView? != null) {
                                id = R.id.tv_amount_desc
                                val tvAmountDesc = ViewBindings.findChildViewById(root, id) as WellarenTextView?
                                if (tvAmountDesc != null) {
                                    id = R.id.tv_cashier_help
                                    if (ViewBindings.findChildViewById(root, id) as WellarenTextView? != null) {
                                        id = R.id.tv_order_no
                                        if (ViewBindings.findChildViewById(root, id) as WellarenTextView? != null) {
                                            id = R.id.tv_order_no_desc
                                            val tvOrderNoDesc = ViewBindings.findChildViewById(root, id) as WellarenTextView?
                                            if (tvOrderNoDesc != null) {
                                                id = R.id.tv_paid_by
                                                if (ViewBindings.findChildViewById(root, id) as WellarenTextView? != null) {
                                                    id = R.id.tv_paid_by_desc
                                                    val tvPaidByDesc = ViewBindings.findChildViewById(root, id) as WellarenTextView?
                                                    if (tvPaidByDesc != null) {
                                                        id = R.id.tv_payment_code
                                                        val tvPaymentCode = ViewBindings.findChildViewById(root, id) as WellarenTextView?
                                                        if (tvPaymentCode != null) {
                                                            id = R.id.wv_store
                                                            val wvStore = ViewBindings.findChildViewById(root, id) as WebView?
                                                            if (wvStore != null) {
                                                                // The root cast assumes that the layout's root
                                                                // element is a RelativeLayout; otherwise it throws
                                                                // ClassCastException rather than the missing-view
                                                                // error.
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
        // Reached only when a lookup returned null. For example, if tv_amount is absent, id is
        // still R.id.tv_amount, so the message names that resource.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

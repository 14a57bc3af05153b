/*
 * Inflates the QR payment screen layout and builds a PaymentQrCodeBinding from it, optionally
 * attaching the view to a parent. Each required child is looked up by id in a fixed order. The
 * lookups are nested, so a later one runs only if every earlier one succeeded, and the binding is
 * returned only when all of them are found. The first lookup that comes back null drops out of the
 * nesting to the shared error path, which reports that view's resource name. Callers get either a
 * complete binding or an exception, never a partly filled binding.
 */
package app.home.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentQrCodeBinding
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings
import vn.wellaren.paymentsdk.widget.PYTabs

/**
 * A stateless singleton taking the usual view-binding inflate arguments: an inflater, an optional
 * parent and an attach flag.
 */
internal object PaymentQrCodeBindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, PaymentQrCodeBinding> {
    /**
     * p1 inflates, p2 is the optional parent and p3 says whether to attach. p2 must be non-null
     * whenever p3 is true. The returned binding's root is the inflated view whether or not it was
     * attached.
     */
    override operator fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): PaymentQrCodeBinding {
        // Passing the parent without attaching during inflation lets the layout's root layout
        // parameters be resolved against p2 even when p3 is false. Attachment is then done
        // separately below.
        val view = p1.inflate(LayoutResources.fragment_payment_qr_code, p2, false)
        if (p3) {
            // This runs before any lookup, so a missing view still leaves the inflated layout
            // inside p2 when the exception is thrown.
            p2!!.addView(view)
        }
        // Holds the id of the view being looked up, so a missing one can be reported by name.
        var id = IdResources.barrier
        // findChildViewById searches the inflated view's children for the id and returns null when
        // nothing matches. The result is cast to the declared type, so a view with the right id
        // but another class fails with ClassCastException instead of the missing-view error.
        val barrier: Barrier? = ViewBindings.findChildViewById(view, id)
        // Each null check below guards exactly one lookup. A failure skips all later lookups, so
        // only the first missing view in this order is ever reported.
        if (barrier != null) {
            id = IdResources.guideline
            // Example: if guideline is missing, id still holds IdResources.guideline when control
            // reaches the error path, so the message names it.
            val guideline: Guideline? = ViewBindings.findChildViewById(view, id)
            if (guideline != null) {
                id = IdResources.iv_logo_vietqr
                // ivLogoVietqr, ivLogoVietqrglobal and ivLogoVietqrpay must all be present for a
                // binding to exist, and they are checked in that order.
                val ivLogoVietqr: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                if (ivLogoVietqr != null) {
                    id = IdResources.iv_logo_vietqrglobal
                    val ivLogoVietqrglobal: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                    if (ivLogoVietqrglobal != null) {
                        id = IdResources.iv_logo_vietqrpay
                        val ivLogoVietqrpay: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                        if (ivLogoVietqrpay != null) {
                            // The views passed to the binding appear in its constructor call in
                            // the same relative order as these lookups, which helps when matching
                            // a lookup to its constructor argument.
                            id = IdResources.ivMerchantLogo
                            val ivMerchantLogo: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                            if (ivMerchantLogo != null) {
                                id = IdResources.ivWellaren
                                val ivWellaren: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                                if (ivWellaren != null) {
                                    id = IdResources.ivQrCode
                                    val ivQrCode: AppCompatImageView? = ViewBindings.findChildViewById(view, id)
                                    if (ivQrCode != null) {
                                        // The list containers and their RecyclerViews are looked
                                        // up separately. Both layoutListDirectlyApps and
                                        // rcvDirectlyApps must exist, and the same holds for the
                                        // scan pair.
                                        id = IdResources.layout_list_directly_apps
                                        val layoutListDirectlyApps: LinearLayout? = ViewBindings.findChildViewById(view, id)
                                        if (layoutListDirectlyApps != null) {
                                            id = IdResources.layout_list_scan_apps
                                            val layoutListScanApps: LinearLayout? = ViewBindings.findChildViewById(view, id)
                                            if (layoutListScanApps != null) {
                                                id = IdResources.layout_merchant
                                                val layoutMerchant: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                                if (layoutMerchant != null) {
                                                    id = IdResources.layout_multi_function
                                                    val layoutMultiFunction: LinearLayout? = ViewBindings.findChildViewById(view, id)
                                                    if (layoutMultiFunction != null) {
                                                        // layoutQrFrame must be a ConstraintLayout.
                                                        // QrCodeActionHandler measures and draws this same
                                                        // view when producing a bitmap of the QR frame.
                                                        id = IdResources.layout_qr_frame
                                                        val layoutQrFrame: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                                        if (layoutQrFrame != null) {
                                                            id = IdResources.layoutSaveQr
                                                            val layoutSaveQr: LinearLayout? = ViewBindings.findChildViewById(view, id)
                                                            if (layoutSaveQr != null) {
                                                                // layoutShareDownload and both list containers are
                                                                // among the views QrCodeActionHandler hides in its
                                                                // default branch.
                                                                id = IdResources.layout_share_download
                                                                val layoutShareDownload: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                                                if (layoutShareDownload != null) {
                                                                    id = IdResources.layoutShareQr
                                                                    val layoutShareQr: LinearLayout? = ViewBindings.findChildViewById(view, id)
                                                                    if (layoutShareQr != null) {
                                                                        id = IdResources.layout_viet_qr
                                                                        val layoutVietQr: ConstraintLayout? = ViewBindings.findChildViewById(view, id)
                                                                        if (layoutVietQr != null) {
                                                                            id = IdResources.rcv_directly_apps
                                                                            // Both lists are typed as RecyclerView, so any
                                                                            // RecyclerView subclass in the layout passes the
                                                                            // cast.
                                                                            val rcvDirectlyApps: RecyclerView? = ViewBindings.findChildViewById(view, id)
                                                                            if (rcvDirectlyApps != null) {
                                                                                id = IdResources.rcv_scan_qr_apps
                                                                                val rcvScanQrApps: RecyclerView? = ViewBindings.findChildViewById(view, id)
                                                                                if (rcvScanQrApps != null) {
                                                                                    id = IdResources.scroll_view
                                                                                    // A NestedScrollView is required here. A plain
                                                                                    // ScrollView with this id would fail the cast.
                                                                                    val scrollView: NestedScrollView? = ViewBindings.findChildViewById(view, id)
                                                                                    if (scrollView != null) {
                                                                                        id = IdResources.tab_qr_supplier
                                                                                        // The lookup needs a PYTabs or a subclass of it
                                                                                        // under this id.
                                                                                        val tabQrSupplier: PYTabs? = ViewBindings.findChildViewById(view, id)
                                                                                        if (tabQrSupplier != null) {
                                                                                            id = IdResources.tvMerchantName
                                                                                            val tvMerchantName: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                                                                            if (tvMerchantName != null) {
                                                                                                id = IdResources.tvOrderNo
                                                                                                val tvOrderNo: AppCompatTextView? = ViewBindings.findChildViewById(view, id)
                                                                                                if (tvOrderNo != null) {
                                                                                                    id = IdResources.vertical_line_1
                                                                                                    // verticalLine1 and verticalLine2 are typed as plain
                                                                                                    // View, so a view of any class with these ids
                                                                                                    // satisfies the check.
                                                                                                    val verticalLine1: View? = ViewBindings.findChildViewById(view, id)
                                                                                                    if (verticalLine1 != null) {
                                                                                                        id = IdResources.vertical_line_2
                                                                                                        val verticalLine2: View? = ViewBindings.findChildViewById(view, id)
                                                                                                        if (verticalLine2 != null) {
                                                                                                            // Reached only after all 25 lookups succeed. The
                                                                                                            // root cast requires the layout's top-level element
                                                                                                            // to be a RelativeLayout. Any other root type throws
                                                                                                            // ClassCastException here, and when p3 is true the
                                                                                                            // view is already attached by then.
                                                                                                            return PaymentQrCodeBinding(
                                                                                                                view as RelativeLayout, ivMerchantLogo, ivWellaren,
                                                                                                                ivQrCode, layoutListDirectlyApps, layoutListScanApps,
                                                                                                                layoutMerchant, layoutMultiFunction, layoutQrFrame,
                                                                                                                layoutSaveQr, layoutShareDownload, layoutShareQr,
                                                                                                                layoutVietQr, rcvDirectlyApps, rcvScanQrApps, tabQrSupplier,
                                                                                                                tvMerchantName, tvOrderNo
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
        // Reached only when some lookup returned null. getResourceName gives the
        // "package:type/entry" form, so a missing ivWellaren is reported as its full id name rather
        // than a bare integer.
        val name = view.resources.getResourceName(id)
        // The message names only one view. If several ids are absent, the others surface one at a
        // time, each once every view checked before it is present.
        throw NullPointerException("Missing required view with ID: $name")
    }
}

/*
 * Inflates one layout tree and then looks up each required child by ID in a fixed order.
 * Root-level views are searched from rootView, and invoice views only inside layoutInvoice. The
 * invoice views are first packed into a TransactionDetailBinding, which then goes into
 * FragmentPaymentResultBinding with the root-level views. A shared id variable and a labelled run
 * block turn whichever lookup fails first into a single exception that names it.
 */
package app.payment.flow

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenButton
import vn.wellaren.core.widget.WellarenImageView
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.paymentsdk.databinding.FragmentPaymentResultBinding
import app.binding.TransactionDetailBinding
import vn.wellaren.paymentsdk.widget.PyCircularLoadingView

/** Inflates the payment result layout and binds its views, failing on the first missing one. */
public object PaymentResultBindingFactory :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentPaymentResultBinding {

  /**
   * parent may be null only when attachToParent is false; otherwise the !! below throws
   * NullPointerException.
   */
  override fun invoke(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean
  ): FragmentPaymentResultBinding {
    // Inflating with attach set to false and then adding the view by hand builds the same tree,
    // while rootView stays the inflated root rather than parent.
    val rootView = inflater.inflate(LayoutResources.fragment_payment_result, parent, false)
    if (attachToParent) {
      parent!!.addView(rootView)
    }
    // id always holds the ID of the lookup in progress, so a failed check reports exactly the
    // missing view. For example, a null ivStatus leaves iv_status here for the message.
    var id = IdResources.btn_continue
    // Each failed check leaves this block through return@missingId and falls through to the throw
    // after it; only a complete set of views reaches the return inside.
    run missingId@{
      val btnContinue = ViewBindings.findChildViewById(rootView, id) as WellarenButton?
      if (btnContinue == null) {
        // This returns from the run block only, not from invoke.
        return@missingId
      }

      id = IdResources.iv_status
      val ivStatus = ViewBindings.findChildViewById(rootView, id) as WellarenImageView?
      if (ivStatus == null) {
        return@missingId
      }

      id = IdResources.layout_associate
      val layoutAssociate = ViewBindings.findChildViewById(rootView, id) as LinearLayout?
      if (layoutAssociate == null) {
        return@missingId
      }

      id = IdResources.layout_customer_support
      val layoutCustomerSupport = ViewBindings.findChildViewById<android.view.View>(rootView, id)
      if (layoutCustomerSupport == null) {
        return@missingId
      }

      id = IdResources.layout_invoice
      // Looked up as a plain View; the invoice lookups that follow search only inside this
      // subtree.
      val layoutInvoice = ViewBindings.findChildViewById<android.view.View>(rootView, id)
      if (layoutInvoice == null) {
        return@missingId
      }

      id = IdResources.guideline
      // The search root is now layoutInvoice, so these IDs must sit inside the invoice subtree and
      // not just anywhere in the layout.
      val guideline = ViewBindings.findChildViewById(layoutInvoice, id) as Guideline?
      if (guideline == null) {
        return@missingId
      }

      id = IdResources.iv_arrow
      val ivArrow = ViewBindings.findChildViewById(layoutInvoice, id) as AppCompatImageView?
      if (ivArrow == null) {
        return@missingId
      }

      id = IdResources.ivQrCode
      val ivQrCode = ViewBindings.findChildViewById(layoutInvoice, id) as AppCompatImageView?
      if (ivQrCode == null) {
        return@missingId
      }

      // layoutInvoice itself becomes the root of the nested binding, so it must be a LinearLayout
      // or this cast throws ClassCastException.
      val layoutInvoiceInApp = layoutInvoice as LinearLayout

      id = IdResources.layout_invoice_info
      val layoutInvoiceInfo = ViewBindings.findChildViewById(layoutInvoice, id) as LinearLayout?
      if (layoutInvoiceInfo == null) {
        return@missingId
      }

      id = IdResources.layout_issue_invoice
      val layoutIssueInvoice = ViewBindings.findChildViewById(layoutInvoice, id) as RelativeLayout?
      if (layoutIssueInvoice == null) {
        return@missingId
      }

      id = IdResources.layout_qr_frame
      val layoutQrFrame = ViewBindings.findChildViewById(layoutInvoice, id) as RelativeLayout?
      if (layoutQrFrame == null) {
        return@missingId
      }

      id = IdResources.layoutSaveQr
      val layoutSaveQr = ViewBindings.findChildViewById(layoutInvoice, id) as LinearLayout?
      if (layoutSaveQr == null) {
        return@missingId
      }

      id = IdResources.layout_share_download
      val layoutShareDownload = ViewBindings.findChildViewById(layoutInvoice, id) as ConstraintLayout?
      if (layoutShareDownload == null) {
        return@missingId
      }

      id = IdResources.layoutShareQr
      val layoutShareQr = ViewBindings.findChildViewById(layoutInvoice, id) as LinearLayout?
      if (layoutShareQr == null) {
        return@missingId
      }

      id = IdResources.ln_share_and_download
      val lnShareAndDownload = ViewBindings.findChildViewById(layoutInvoice, id) as LinearLayout?
      if (lnShareAndDownload == null) {
        return@missingId
      }

      id = IdResources.progress_circular
      val progressCircular = ViewBindings.findChildViewById(layoutInvoice, id) as PyCircularLoadingView?
      if (progressCircular == null) {
        return@missingId
      }

      id = IdResources.relative_access_the_app
      val relativeAccessTheApp = ViewBindings.findChildViewById(layoutInvoice, id) as RelativeLayout?
      if (relativeAccessTheApp == null) {
        return@missingId
      }

      id = IdResources.tv_retry
      val tvRetry = ViewBindings.findChildViewById(layoutInvoice, id) as WellarenTextView?
      if (tvRetry == null) {
        return@missingId
      }

      id = IdResources.tv_url
      val tvUrl = ViewBindings.findChildViewById(layoutInvoice, id) as AppCompatTextView?
      if (tvUrl == null) {
        return@missingId
      }

      id = IdResources.tv_url_access
      val tvUrlAccess = ViewBindings.findChildViewById(layoutInvoice, id) as WellarenTextView?
      if (tvUrlAccess == null) {
        return@missingId
      }

      id = IdResources.tv_url_copy
      val tvUrlCopy = ViewBindings.findChildViewById(layoutInvoice, id) as WellarenTextView?
      if (tvUrlCopy == null) {
        return@missingId
      }

      // The nested binding is built only once every invoice view has been found, and the
      // root-level lookups resume after it.
      val layoutInvoiceBinding = TransactionDetailBinding(layoutInvoiceInApp,
          ivArrow, ivQrCode, layoutInvoiceInfo, layoutIssueInvoice, layoutQrFrame, layoutSaveQr,
          layoutShareQr, progressCircular, tvRetry, tvUrl, tvUrlAccess, tvUrlCopy)

      id = IdResources.scrollView
      // The lookups from here on search from rootView again.
      val scrollView = ViewBindings.findChildViewById(rootView, id) as ScrollView?
      if (scrollView == null) {
        return@missingId
      }

      id = IdResources.tv_description
      val tvDescription = ViewBindings.findChildViewById(rootView, id) as WellarenTextView?
      if (tvDescription == null) {
        return@missingId
      }

      id = IdResources.tv_redirect
      val tvRedirect = ViewBindings.findChildViewById(rootView, id) as WellarenTextView?
      if (tvRedirect == null) {
        return@missingId
      }

      id = IdResources.tv_status
      val tvStatus = ViewBindings.findChildViewById(rootView, id) as WellarenTextView?
      if (tvStatus == null) {
        return@missingId
      }

      id = IdResources.tv_total
      val tvTotal = ViewBindings.findChildViewById(rootView, id) as WellarenTextView?
      if (tvTotal == null) {
        return@missingId
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return FragmentPaymentResultBinding(rootView as LinearLayout, btnContinue, ivStatus,
          layoutInvoiceBinding, tvDescription, tvRedirect, tvStatus, tvTotal)
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message is
    // readable.
    val missingId = rootView.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + missingId)
  }
}

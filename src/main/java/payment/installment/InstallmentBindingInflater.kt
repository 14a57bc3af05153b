/*
 * Inflates the installment payment layout and builds its InstallmentFragmentBinding by looking up
 * each required child view by ID. Top-level sections become nested bindings: some through their
 * own bind methods, and the date/CVV form and the supported-banks spinner through constructors
 * given views found inside those sections. If any looked-up view is absent, inflation stops with a
 * NullPointerException that names the resource. The signature matches the usual view-binding
 * inflate(inflater, parent, attachToParent).
 */
package payment.installment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AmountBinding
import app.binding.CardFormBinding
import app.binding.CardHolderBinding
import app.binding.CustomerInfoBinding
import databinding.InstallmentFragmentBinding
import app.binding.PciFooterBinding
import app.binding.PowerSpinnerBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import resources.R
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.ClearableEditText
import vn.wellaren.core.widget.WellarenCardDateEditText
import vn.wellaren.core.widget.RetainBackgroundTextInputLayout

/**
 * The binding's three-argument inflate.
 */
public object InstallmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> InstallmentFragmentBinding {
  public override operator fun invoke(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToParent: Boolean,
  ): InstallmentFragmentBinding {
    // Inflation always uses attachToRoot false and attaches by hand below, so the view returned
    // here is the layout's own root, never the container.
    val view = inflater.inflate(R.layout.fragment_payment_installment, container, false)
    // A true attachToParent with a null container throws a NullPointerException at the
    // force-unwrap.
    if (attachToParent) {
      container!!.addView(view)
    }
    // findChildViewById searches the given view's descendants, not the view itself. The bottom
    // bar, card holder and contact info bindings are kept for the result.
    val bottomBar = AmountBinding.bind(ViewBindings.findChildViewById(view, R.id.bottom_bar)
        ?: throw missingView(view, R.id.bottom_bar))
    val cardHolder = CardHolderBinding.bind(ViewBindings.findChildViewById(view, R.id.layout_card_holder)
        ?: throw missingView(view, R.id.layout_card_holder))
    ViewBindings.findChildViewById(view, R.id.layout_card_info) as LinearLayout?
        ?: throw missingView(view, R.id.layout_card_info)
    val contactInfo = CustomerInfoBinding.bind(ViewBindings.findChildViewById(view, R.id.layout_contact_info)
        ?: throw missingView(view, R.id.layout_contact_info))
    PciFooterBinding.bind(ViewBindings.findChildViewById(view, R.id.layout_copyright)
        ?: throw missingView(view, R.id.layout_copyright))
    // The date and CVV fields are searched only inside this section, so a view with the same ID
    // elsewhere in the layout is never picked up for the form.
    val layout_date_cvv = ViewBindings.findChildViewById<View>(view, R.id.layout_date_cvv)
        ?: throw missingView(view, R.id.layout_date_cvv)
    val et_card_cvv = ViewBindings.findChildViewById(layout_date_cvv, R.id.et_card_cvv) as ClearableEditText?
        ?: throw missingView(layout_date_cvv, R.id.et_card_cvv)
    val et_expiration_date = ViewBindings.findChildViewById(layout_date_cvv, R.id.et_expiration_date) as
    		WellarenCardDateEditText? ?: throw missingView(layout_date_cvv, R.id.et_expiration_date)
    val et_issue_date = ViewBindings.findChildViewById(layout_date_cvv, R.id.et_issue_date) as WellarenCardDateEditText?
        ?: throw missingView(layout_date_cvv, R.id.et_issue_date)
    val layout_cvv = ViewBindings.findChildViewById(layout_date_cvv, R.id.layout_cvv) as LinearLayout?
        ?: throw missingView(layout_date_cvv, R.id.layout_cvv)
    val layout_expiration_date = ViewBindings.findChildViewById(layout_date_cvv, R.id.layout_expiration_date) as
        LinearLayout? ?: throw missingView(layout_date_cvv, R.id.layout_expiration_date)
    val layout_issue_date = ViewBindings.findChildViewById(layout_date_cvv, R.id.layout_issue_date) as LinearLayout?
        ?: throw missingView(layout_date_cvv, R.id.layout_issue_date)
    val til_installment_cvv = ViewBindings.findChildViewById(layout_date_cvv, R.id.til_installment_cvv) as
        RetainBackgroundTextInputLayout? ?: throw missingView(layout_date_cvv, R.id.til_installment_cvv)
    val til_installment_expiry_date = ViewBindings.findChildViewById(layout_date_cvv, R.id.til_installment_expiry_date) as
        RetainBackgroundTextInputLayout? ?: throw missingView(layout_date_cvv, R.id.til_installment_expiry_date)
    val til_installment_issue_date = ViewBindings.findChildViewById(layout_date_cvv, R.id.til_installment_issue_date) as
        RetainBackgroundTextInputLayout? ?: throw missingView(layout_date_cvv, R.id.til_installment_issue_date)
    // The section must be a LinearLayout, or this cast throws ClassCastException. It becomes the
    // form binding's root, followed by the nine fields found above.
    val cardForm = CardFormBinding(layout_date_cvv as LinearLayout, et_card_cvv, et_expiration_date,
        et_issue_date, layout_cvv, layout_expiration_date, layout_issue_date, til_installment_cvv,
        til_installment_expiry_date, til_installment_issue_date)
    val layout_periods = ViewBindings.findChildViewById(view, R.id.layout_periods) as LinearLayout?
        ?: throw missingView(view, R.id.layout_periods)
    val supportedBanksView = ViewBindings.findChildViewById<View>(view, R.id.layout_supported_banks)
        ?: throw missingView(view, R.id.layout_supported_banks)
    // The banks section is cast to LinearLayout and is passed as both the first and second
    // argument of PowerSpinnerBinding, followed by rv_banks and 0.
    val supportedBanksLayout = supportedBanksView as LinearLayout
    val rv_banks = ViewBindings.findChildViewById(supportedBanksView, R.id.rv_banks) as RecyclerView?
        ?: throw missingView(supportedBanksView, R.id.rv_banks)
    val supportedBanks = PowerSpinnerBinding(supportedBanksLayout, supportedBanksLayout, rv_banks, 0)
    // The inflated root must be a RelativeLayout. It fills both the first and the eighth argument
    // of InstallmentFragmentBinding.
    val root = view as RelativeLayout
    val textView_period = ViewBindings.findChildViewById(view, R.id.textView_period) as AppCompatTextView?
        ?: throw missingView(view, R.id.textView_period)
    // layout_periods and textView_period go in as plain views, while the bottom bar, card holder,
    // contact info, card form and banks sections go in as their nested bindings.
    return InstallmentFragmentBinding(root, bottomBar, cardHolder, contactInfo, cardForm,
        layout_periods, supportedBanks, root, textView_period)
  }

  // Error raised when a required child view is absent from the inflated layout.
  private fun missingView(parent: View, id: Int): NullPointerException =
      NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}

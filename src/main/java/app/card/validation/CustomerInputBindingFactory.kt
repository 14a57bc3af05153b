/*
 * Inflates the customer-input fragment layout and builds its typed binding by looking up each
 * required child view by id, failing at once when one is absent. Callers use the single instance
 * held in the companion's inflater field. invoke inflates the layout without attaching it,
 * optionally adds the root to the parent, and then finds the top-level sections under the root. It
 * finds the inner fields of the domestic card, international card, save-card and supported-banks
 * sections under each section's own view and wraps them in sub-bindings built by constructor. The
 * bottom bar, card holder, contact info and footer sections go through their bind methods instead.
 */
package app.card.validation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import app.binding.AmountBinding
import app.binding.CardHolderBinding
import app.binding.CustomerInfoBinding
import app.binding.FragmentCustomerInputBinding
import app.binding.OptionItemBinding
import app.binding.PciFooterBinding
import app.binding.PowerSpinnerBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings

import vn.wellaren.core.widget.ClearableEditText
import vn.wellaren.core.widget.WellarenCardDateEditText
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.core.widget.RetainBackgroundTextInputLayout

/**
 * Acts as a three-argument inflate function, so it can be passed wherever a (LayoutInflater,
 * ViewGroup?, Boolean) to binding factory is expected.
 */
class CustomerInputBindingFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentCustomerInputBinding> {

    companion object {
        /**
         * One shared instance serves every inflation, since invoke keeps all of its work in local
         * variables.
         */
        @JvmField
        val inflater = CustomerInputBindingFactory(
            3,
            FragmentCustomerInputBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvn/wellaren/paymentsdk/databinding/FragmentCustomerInputBinding;",
            0
        )
    }

    /**
     * A missing id raises NullPointerException naming the resource, and a section whose root is
     * not the expected layout class raises ClassCastException at its cast, so the layout XML and
     * these lookups must change together.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentCustomerInputBinding {

        // Inflating with attachToRoot false returns the inflated view itself rather than the
        // parent, which the later lookups and the RelativeLayout cast depend on.
        val root = inflater.inflate(LayoutResources.fragment_customer_input, group, false)
        // When attach is true the parent must be non-null or the !! throws; when attach is false,
        // the caller is left to attach the root.
        if (attach) group!!.addView(root)
        // resId is reassigned before each lookup, so the failure message names the id that was
        // actually missing.
        var resId = IdResources.bottom_bar

        val bottomBarView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        val bottomBar = AmountBinding.bind(bottomBarView)
        resId = IdResources.layout_card_holder
        val cardHolderView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        val cardHolder = CardHolderBinding.bind(cardHolderView)
        resId = IdResources.layout_card_info
        // The card-info container is looked up only to require that it exists; no binding keeps
        // it.
        ViewBindings.findChildViewById<LinearLayout>(root, resId) ?: throw missingView(root, resId)
        resId = IdResources.layout_contact_info
        val contactInfoView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        val contactInfo = CustomerInfoBinding.bind(contactInfoView)
        resId = IdResources.layout_copyright
        val copyrightView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        // The footer is bound only so that its own required children are checked; the result is
        // not stored.
        PciFooterBinding.bind(copyrightView)

        resId = IdResources.layout_domestic_card
        val domesticCardView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        resId = IdResources.et_expiration_date
        // Fields inside a section are searched under that section's view rather than the root, so
        // a matching id in another section cannot be picked up here.
        val expirationDate = ViewBindings.findChildViewById<WellarenCardDateEditText>(domesticCardView, resId)
            ?: throw missingView(domesticCardView, resId)
        resId = IdResources.et_issue_date
        val issueDate = ViewBindings.findChildViewById<WellarenCardDateEditText>(domesticCardView, resId)
            ?: throw missingView(domesticCardView, resId)
        // The domestic card section's root must be a LinearLayout; it fills two slots of the
        // sub-binding below.
        val domesticCardLayout = domesticCardView as LinearLayout
        resId = IdResources.layout_expiry_date
        val expiryDateLayout = ViewBindings.findChildViewById<LinearLayout>(domesticCardView, resId)
            ?: throw missingView(domesticCardView, resId)
        resId = IdResources.layout_issue_date
        val issueDateLayout = ViewBindings.findChildViewById<LinearLayout>(domesticCardView, resId)
            ?: throw missingView(domesticCardView, resId)
        resId = IdResources.til_expiration_date
        val expirationDateInputLayout = ViewBindings.findChildViewById<RetainBackgroundTextInputLayout>(domesticCardView, resId)
            ?: throw missingView(domesticCardView, resId)
        resId = IdResources.til_issue_date
        val issueDateInputLayout = ViewBindings.findChildViewById<RetainBackgroundTextInputLayout>(domesticCardView, resId)
            ?: throw missingView(domesticCardView, resId)
        resId = IdResources.tv_expiry_optional
        val expiryOptional = ViewBindings.findChildViewById<WellarenTextView>(domesticCardView, resId)
            ?: throw missingView(domesticCardView, resId)
        // Nine views are passed in the order the CustomerInfoBinding constructor takes them, with
        // the section layout given twice; swapping two arguments of the same type would still
        // compile but would mix up the fields.
        val domesticCard = CustomerInfoBinding(
            domesticCardLayout, expirationDate, issueDate, domesticCardLayout, expiryDateLayout,
            issueDateLayout, expirationDateInputLayout, issueDateInputLayout, expiryOptional
        )

        resId = IdResources.layout_international_card
        val internationalCardView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        resId = IdResources.et_credit_cvv
        val creditCvv = ViewBindings.findChildViewById<ClearableEditText>(internationalCardView, resId)
            ?: throw missingView(internationalCardView, resId)
        resId = IdResources.et_credit_expiry_date
        val creditExpiryDate = ViewBindings.findChildViewById<WellarenCardDateEditText>(internationalCardView, resId)
            ?: throw missingView(internationalCardView, resId)
        resId = IdResources.layout_credit_cvv
        val creditCvvLayout = ViewBindings.findChildViewById<LinearLayout>(internationalCardView, resId)
            ?: throw missingView(internationalCardView, resId)
        resId = IdResources.layout_credit_expiry_date
        val creditExpiryDateLayout = ViewBindings.findChildViewById<LinearLayout>(internationalCardView, resId)
            ?: throw missingView(internationalCardView, resId)
        // The international card section's root must be a LinearLayout, which becomes the first
        // constructor argument below.
        val internationalCardLayout = internationalCardView as LinearLayout
        resId = IdResources.til_credit_cvv
        val creditCvvInputLayout = ViewBindings.findChildViewById<RetainBackgroundTextInputLayout>(internationalCardView, resId)
            ?: throw missingView(internationalCardView, resId)
        resId = IdResources.til_credit_expiry_date
        val creditExpiryDateInputLayout = ViewBindings.findChildViewById<RetainBackgroundTextInputLayout>(internationalCardView, resId)
            ?: throw missingView(internationalCardView, resId)
        // Seven views are passed in constructor order; the CVV and expiry views sit in matching
        // positions for the input, the container layout and the input layout.
        val internationalCard = CardHolderBinding(
            internationalCardLayout, creditCvv, creditExpiryDate, creditCvvLayout,
            creditExpiryDateLayout, creditCvvInputLayout, creditExpiryDateInputLayout
        )

        resId = IdResources.layout_save_card
        val saveCardView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        resId = IdResources.cb_term
        val termCheckBox = ViewBindings.findChildViewById<AppCompatCheckBox>(saveCardView, resId)
            ?: throw missingView(saveCardView, resId)
        // The save-card section's root must be a RelativeLayout; it fills both the first and the
        // third constructor slots below.
        val saveCardLayout = saveCardView as RelativeLayout
        resId = IdResources.layout_term
        val termLayout = ViewBindings.findChildViewById<RelativeLayout>(saveCardView, resId)
            ?: throw missingView(saveCardView, resId)
        resId = IdResources.layout_token
        // The token layout is checked only for presence and is not kept in the binding.
        ViewBindings.findChildViewById<RelativeLayout>(saveCardView, resId) ?: throw missingView(saveCardView, resId)
        resId = IdResources.sw_save_card
        val saveCardSwitch = ViewBindings.findChildViewById<SwitchCompat>(saveCardView, resId)
            ?: throw missingView(saveCardView, resId)
        resId = IdResources.tv_term_condition
        val termCondition = ViewBindings.findChildViewById<AppCompatTextView>(saveCardView, resId)
            ?: throw missingView(saveCardView, resId)
        // The views are passed in this order: the section layout, the terms checkbox, the section
        // layout again, the terms layout, the save switch and the terms text.
        val saveCard = OptionItemBinding(saveCardLayout, termCheckBox, saveCardLayout, termLayout, saveCardSwitch, termCondition)

        resId = IdResources.layout_supported_banks
        val supportedBanksView = ViewBindings.findChildViewById<View>(root, resId) ?: throw missingView(root, resId)
        val supportedBanksLayout = supportedBanksView as LinearLayout
        resId = IdResources.rv_banks
        val banksList = ViewBindings.findChildViewById<RecyclerView>(supportedBanksView, resId)
            ?: throw missingView(supportedBanksView, resId)
        // The section layout is passed twice, followed by the banks list and a trailing 0.
        val supportedBanks = PowerSpinnerBinding(supportedBanksLayout, supportedBanksLayout, banksList, 0)

        // The inflated root must be a RelativeLayout; it is passed as both the first and the last
        // arguments of the fragment binding.
        val rootLayout = root as RelativeLayout
        return FragmentCustomerInputBinding(
            rootLayout, bottomBar, cardHolder, contactInfo, domesticCard, internationalCard, saveCard,
            supportedBanks, rootLayout
        )
    }

    // Builds the error raised when a required child view is absent from its parent.
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
}

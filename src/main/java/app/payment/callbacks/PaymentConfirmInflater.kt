/*
 * Builds the view binding for the payment confirm screen. It inflates the layout, optionally
 * attaches it to the given parent, and then resolves each required child by resource ID. Lookups
 * run top-down: a root-level section container is found first, and then its children are searched
 * inside that container. The results are packed into a section binding before the next container
 * is handled. Some views are found only to prove they exist and are not passed on. The first ID
 * that resolves to null stops the call with a NullPointerException naming that resource. Only when
 * every lookup succeeds is a PaymentConfirmBinding built from the root and eight section bindings.
 */
package app.payment.callbacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.binding.AmountBinding
import app.binding.CustomerInfoBinding
import app.binding.OptionItemBinding
import app.binding.PaymentConfirmBinding
import app.binding.PciFooterBinding
import app.binding.PowerSpinnerBinding
import app.binding.TextItemBinding
import app.binding.TransactionDetailBinding
import app.payment.IdResources
import app.payment.LayoutResources
import androidx.viewbinding.ViewBindings
import vn.wellaren.core.widget.WellarenTextView
import vn.wellaren.core.widget.RetainBackgroundTextInputLayout
import vn.wellaren.paymentsdk.widget.AlwaysShowClearableEditText

// Inflates the payment confirm screen and binds every required child view, failing on the first missing one.
internal object PaymentConfirmInflater : Function3<LayoutInflater, ViewGroup, Boolean, PaymentConfirmBinding> by PaymentConfirmBinding::inflate {

    /**
     * Each call inflates a separate view tree and returns a new binding; the object keeps no state
     * between calls. The value argument only decides whether the root is added to group. group is
     * always handed to the inflater, so the root gets layout parameters generated for that parent
     * even when value is false and the caller attaches the view later.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup, value: Boolean): PaymentConfirmBinding {
        // attachToRoot is false so that inflate returns the inflated root itself rather than
        // group, which is what the lookups and the final binding need; attaching is done
        // separately on the next line.
        val root = inflater.inflate(LayoutResources.fragment_payment_confirm, group, false)
        // The view is attached before any lookup runs, so when value is true and a later check
        // throws, the inflated root stays added to group. When value is false the caller is
        // responsible for attaching the returned root.
        if (value) group.addView(root)
        // id is one shared variable reassigned before every lookup, and each failure message reads
        // it at throw time. Each assignment must therefore sit directly before its lookup, or a
        // missing view would be reported under the previous resource name.
        var id = IdResources.barrier
        // The Barrier is not kept; this line only asserts that it exists under root. A view with
        // this ID but of another class fails the as Barrier? cast with ClassCastException rather
        // than the NullPointerException. getResourceName is evaluated only on failure, to turn the
        // integer ID into a readable name; an ID that is not a valid resource would make it throw
        // Resources.NotFoundException instead.
        ViewBindings.findChildViewById(root, id) as Barrier? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
            id
        ))
        id = IdResources.bottom_bar
        // AmountBinding.bind runs only when the bottom bar was found; the elvis after the let then
        // covers the null case with the usual message. Any exception thrown inside bind itself
        // passes through unchanged, and the checks for that section's children happen there rather
        // than in this method.
        val bottomBar = ViewBindings.findChildViewById(root, id) as View?
        val amountBinding = bottomBar?.let { AmountBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
            id
        ))
        // Card information section. The container is resolved from root, and every lookup up to
        // the CustomerInfoBinding below searches only inside this container. An ID that exists
        // elsewhere in the tree but not under this container therefore still counts as missing.
        id = IdResources.layout_card_info
        val cardInfoView = ViewBindings.findChildViewById(root, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                id
            ))
        // In this section the divider lines, the title texts, the card type container and the card
        // number row are checked but discarded. Only the three rows and five description texts
        // given to CustomerInfoBinding are kept in locals.
        id = IdResources.layout_card_type
        ViewBindings.findChildViewById(cardInfoView, id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        // The line_* views are cast to plain View, so any widget class passes as long as the ID is
        // present. Only presence is enforced for them.
        id = IdResources.line_card_holder_name
        ViewBindings.findChildViewById(cardInfoView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.line_card_number
        ViewBindings.findChildViewById(cardInfoView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.line_expiration_date
        ViewBindings.findChildViewById(cardInfoView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.line_issuance_date
        ViewBindings.findChildViewById(cardInfoView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        // Kept and passed to CustomerInfoBinding as the first of the three rows.
        id = IdResources.rl_card_holder_name
        val rlCardHolderName = ViewBindings.findChildViewById(cardInfoView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        // Required here but not stored, unlike the holder name, expiration date and issuance date
        // rows.
        id = IdResources.rl_card_number
        ViewBindings.findChildViewById(cardInfoView, id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.rl_expiration_date
        val rlExpirationDate = ViewBindings.findChildViewById(cardInfoView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_issuance_date
        val rlIssuanceDate = ViewBindings.findChildViewById(cardInfoView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        // Description texts are stored while their matching titles are only checked. For example,
        // tv_card_holder_name_description is kept, and tv_card_holder_name_title, looked up next,
        // is discarded.
        id = IdResources.tv_card_holder_name_description
        val tvCardHolderNameDescription =
            ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_card_holder_name_title
        ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_card_number_description
        val tvCardNumberDescription =
            ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_card_number_title
        ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_card_type_description
        val tvCardTypeDescription =
            ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_card_type_title
        ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_expiration_date_description
        val tvExpirationDateDescription =
            ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_expiration_date_title
        ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_issuance_date_description
        val tvIssuanceDateDescription =
            ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_issuance_date_title
        ViewBindings.findChildViewById(cardInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + cardInfoView.resources.getResourceName(
            id
        ))
        // The arguments are positional: the container, then three RelativeLayout rows, then five
        // WellarenTextView descriptions. Swapping two views of the same class would still compile,
        // so the order must follow CustomerInfoBinding's parameters. The LinearLayout cast comes
        // after all this section's children were checked, so a container of another class fails
        // with ClassCastException only at this point.
        val cardInfoBinding = CustomerInfoBinding(
            cardInfoView as LinearLayout, rlCardHolderName,
            rlExpirationDate, rlIssuanceDate, tvCardHolderNameDescription, tvCardNumberDescription,
            tvCardTypeDescription, tvExpirationDateDescription, tvIssuanceDateDescription
        )
        // Contact information section, resolved from root. The lookups that follow search only
        // inside this container.
        id = IdResources.layout_contact_info
        val contactInfoView = ViewBindings.findChildViewById(root, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                id
            ))
        // Unlike the card section, the divider line here is stored and handed on to
        // OptionItemBinding.
        id = IdResources.line_email
        val lineEmail = ViewBindings.findChildViewById(contactInfoView, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + contactInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_email
        val rlEmail = ViewBindings.findChildViewById(contactInfoView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + contactInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_phone_number
        val rlPhoneNumber = ViewBindings.findChildViewById(contactInfoView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + contactInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_email_description
        val tvEmailDescription = ViewBindings.findChildViewById(contactInfoView, id) as WellarenTextView?
            ?: throw NullPointerException("Missing required view with ID: " + contactInfoView.resources.getResourceName(
                id
            ))
        // Title texts in this section follow the same rule as before: checked for presence and
        // then dropped.
        id = IdResources.tv_email_title
        ViewBindings.findChildViewById(contactInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + contactInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_phone_number_description
        val tvPhoneNumberDescription =
            ViewBindings.findChildViewById(contactInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + contactInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_phone_number_title
        ViewBindings.findChildViewById(contactInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + contactInfoView.resources.getResourceName(
            id
        ))
        // Packs the container with one line, two rows and two description texts. The order email
        // line, email row, phone row, email text, phone text mirrors the lookup order above.
        val contactBinding = OptionItemBinding(
            contactInfoView as LinearLayout, lineEmail, rlEmail, rlPhoneNumber,
            tvEmailDescription, tvPhoneNumberDescription
        )
        // Token contact section, resolved from root. It holds the editable customer email and
        // phone inputs, their wrapping layouts and input layouts, and two plain texts.
        id = IdResources.layout_contact_info_token
        val tokenView = ViewBindings.findChildViewById(root, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                id
            ))
        // Must be an AlwaysShowClearableEditText, or the cast throws ClassCastException instead of
        // reporting a missing view.
        id = IdResources.et_customer_email
        val emailInput = ViewBindings.findChildViewById(tokenView, id) as AlwaysShowClearableEditText?
            ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                id
            ))
        id = IdResources.et_customer_phone
        val phoneInput = ViewBindings.findChildViewById(tokenView, id) as AlwaysShowClearableEditText?
            ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                id
            ))
        id = IdResources.layout_email
        val layoutEmail = ViewBindings.findChildViewById(tokenView, id) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                id
            ))
        id = IdResources.layout_phone_number
        val layoutPhone = ViewBindings.findChildViewById(tokenView, id) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                id
            ))
        // The input layouts are typed as RetainBackgroundTextInputLayout; a plain text input
        // layout under this ID would fail the cast.
        id = IdResources.til_customer_email
        val tilEmail =
            ViewBindings.findChildViewById(tokenView, id) as RetainBackgroundTextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                    id
                ))
        id = IdResources.til_customer_phone
        val tilPhone =
            ViewBindings.findChildViewById(tokenView, id) as RetainBackgroundTextInputLayout?
                ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                    id
                ))
        id = IdResources.tv_customer_email
        val tvCustomerEmail =
            ViewBindings.findChildViewById(tokenView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_customer_phone
        val tvCustomerPhone =
            ViewBindings.findChildViewById(tokenView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + tokenView.resources.getResourceName(
                id
            ))
        // Same binding class as the card and payment sections but a different argument list,
        // ending with the constant 3, which is passed as is. Every one of the eight child views
        // found in this section is passed on and none is discarded, in email-then-phone pairs:
        // edit texts, linear layouts, input layouts, texts.
        val customerBinding = CustomerInfoBinding(
            tokenView as LinearLayout,
            emailInput, phoneInput, layoutEmail, layoutPhone, tilEmail, tilPhone, tvCustomerEmail,
            tvCustomerPhone, 3
        )
        id = IdResources.layout_copyright
        val copyrightView = ViewBindings.findChildViewById(root, id) as View?
        val pciFooterBinding = copyrightView?.let { PciFooterBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
            id
        ))
        // Installment term section, resolved from root. It provides the term checkbox and its
        // condition text.
        id = IdResources.layout_installment_term
        val installmentView = ViewBindings.findChildViewById(root, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                id
            ))
        // Must be an AppCompatCheckBox; both this view and the text below are stored for the
        // spinner binding.
        id = IdResources.cb_term
        val termCheckBox = ViewBindings.findChildViewById(installmentView, id) as AppCompatCheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + installmentView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_term_condition
        val termTextView = ViewBindings.findChildViewById(installmentView, id) as AppCompatTextView?
            ?: throw NullPointerException("Missing required view with ID: " + installmentView.resources.getResourceName(
                id
            ))
        // This container is cast to FrameLayout, unlike the LinearLayout containers of the other
        // sections, so the layout must use that class for it. The trailing 1 is passed through
        // unchanged.
        val installmentBindiing = PowerSpinnerBinding(
            installmentView as FrameLayout,
            termCheckBox, termTextView, 1
        )
        // Payment information section, resolved from root. Lookups until the CustomerInfoBinding
        // below search only inside it.
        id = IdResources.layout_payment_info
        val paymentInfoView = ViewBindings.findChildViewById(root, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                id
            ))
        // The three divider lines here are presence checks only and are not stored.
        id = IdResources.line_period
        ViewBindings.findChildViewById(paymentInfoView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.line_service_fee
        ViewBindings.findChildViewById(paymentInfoView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.line_total_amount
        ViewBindings.findChildViewById(paymentInfoView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        // rl_payment_amount and the total amount row are required but not stored. The period and
        // service fee rows in between are kept.
        id = IdResources.rl_payment_amount
        ViewBindings.findChildViewById(paymentInfoView, id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.rl_period
        val rlPeriod = ViewBindings.findChildViewById(paymentInfoView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_service_fee
        val rlServiceFee = ViewBindings.findChildViewById(paymentInfoView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_total_amout
        ViewBindings.findChildViewById(paymentInfoView, id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        // Kept in addition to the regular payment amount description, so this section stores two
        // texts for the payment amount.
        id = IdResources.tv_payment_amount_before_apply_voucher
        val tvPaymentAmountBeforeVoucher =
            ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_payment_amount_description
        val tvPaymentAmountDescription =
            ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_payment_amount_title
        ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        // The period amount text is stored here next to the period description, giving the period
        // row two kept texts.
        id = IdResources.tv_period_amount
        val tvPeriodAmount = ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView?
            ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_period_description
        val tvPeriodDescription =
            ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_period_title
        ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_service_fee_description
        val tvServiceFeeDescription =
            ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_service_fee_title
        ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_total_amount_description
        val tvTotalAmountDescription =
            ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_total_amount_title
        ViewBindings.findChildViewById(paymentInfoView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + paymentInfoView.resources.getResourceName(
            id
        ))
        // Third use of CustomerInfoBinding, with the container, two RelativeLayout rows and six
        // WellarenTextView texts, all positional. The texts follow lookup order: amount before
        // voucher, amount description, period amount, period description, service fee description,
        // total amount description.
        val paymentInfoBinding = CustomerInfoBinding(
            paymentInfoView as LinearLayout, rlPeriod,
            rlServiceFee, tvPaymentAmountBeforeVoucher, tvPaymentAmountDescription, tvPeriodAmount,
            tvPeriodDescription, tvServiceFeeDescription, tvTotalAmountDescription
        )
        // Promotion section, resolved from root. It contributes a single stored text to its
        // binding.
        id = IdResources.layout_promotion
        val promotionView = ViewBindings.findChildViewById(root, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                id
            ))
        // Both image views, the arrow and the promotion tag, must be AppCompatImageView but are
        // only checked, not stored.
        id = IdResources.iv_arrow
        ViewBindings.findChildViewById(promotionView, id) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: " + promotionView.resources.getResourceName(
            id
        ))
        id = IdResources.iv_promotion_tag
        ViewBindings.findChildViewById(promotionView, id) as AppCompatImageView? ?: throw NullPointerException("Missing required view with ID: " + promotionView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_voucher_applied
        val tvVoucherApplied =
            ViewBindings.findChildViewById(promotionView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + promotionView.resources.getResourceName(
                id
            ))
        // The container is cast to FrameLayout and wrapped with only the voucher text; the 0 is
        // passed as is.
        val promotionBinding =
            TextItemBinding(promotionView as FrameLayout, tvVoucherApplied, 0)
        // Recurring payment section, resolved from root. It is the largest group of lookups, and
        // all of them search only inside this container.
        id = IdResources.layout_recurring
        val recurringView = ViewBindings.findChildViewById(root, id) as View?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
                id
            ))
        // Four divider lines in this section are presence checks only: first payment date, fixed
        // payment date, payment period and recurring payment.
        id = IdResources.line_first_payment_date
        ViewBindings.findChildViewById(recurringView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.line_fixed_payment_date
        ViewBindings.findChildViewById(recurringView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.line_payment_period
        ViewBindings.findChildViewById(recurringView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.line_recurring_payment
        ViewBindings.findChildViewById(recurringView, id) as View? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        // All six rows of this section are stored, unlike the card section where some rows are
        // only checked.
        id = IdResources.rl_first_payment_date
        val rlFirstPaymentDate = ViewBindings.findChildViewById(recurringView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_fixed_payment_date
        val rlFixedPaymentDate = ViewBindings.findChildViewById(recurringView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_payment_contract
        val rlPaymentContract = ViewBindings.findChildViewById(recurringView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_payment_customer_name
        val rlPaymentCustomerName =
            ViewBindings.findChildViewById(recurringView, id) as RelativeLayout? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_payment_period
        val rlPaymentPeriod = ViewBindings.findChildViewById(recurringView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.rl_recurring_payment
        val rlRecurringPayment = ViewBindings.findChildViewById(recurringView, id) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        // Each description text is stored and the title that follows it is only checked, the same
        // pattern as the card section.
        id = IdResources.tv_first_payment_date_description
        val tvFirstPaymentDateDescription =
            ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_first_payment_date_title
        ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_fixed_payment_date_description
        val tvFixedPaymentDateDescription =
            ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_fixed_payment_date_title
        ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_payment_contract_description
        val tvPaymentContractDescription =
            ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_payment_contract_title
        ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_payment_customer_name_description
        val tvPaymentCustomerNameDescription =
            ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_payment_customer_name_title
        ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_payment_period_description
        val tvPaymentPeriodDescription =
            ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_payment_period_title
        ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        id = IdResources.tv_recurring_payment_description
        val tvRecurringPaymentDescription =
            ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
                id
            ))
        id = IdResources.tv_recurring_payment_title
        ViewBindings.findChildViewById(recurringView, id) as WellarenTextView? ?: throw NullPointerException("Missing required view with ID: " + recurringView.resources.getResourceName(
            id
        ))
        // Twelve views are passed positionally after the container: the six rows in lookup order,
        // then the six description texts in the matching order. Adding or reordering a row means
        // changing both the lookups and this argument list together with
        // TransactionDetailBinding's parameters.
        val recurringBinding = TransactionDetailBinding(
            recurringView as LinearLayout,
            rlFirstPaymentDate, rlFixedPaymentDate, rlPaymentContract, rlPaymentCustomerName,
            rlPaymentPeriod, rlRecurringPayment, tvFirstPaymentDateDescription,
            tvFixedPaymentDateDescription, tvPaymentContractDescription,
            tvPaymentCustomerNameDescription, tvPaymentPeriodDescription,
            tvRecurringPaymentDescription
        )
        // The scroll view is the last lookup and is not stored. A missing scroll_view is therefore
        // reported only after every section above has passed its checks.
        id = IdResources.scroll_view
        ViewBindings.findChildViewById(root, id) as NestedScrollView? ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(
            id
        ))
        // Reached only when every lookup above succeeded, so no partially filled binding is ever
        // returned. The root must be a ConstraintLayout or the cast throws. The eight section
        // bindings are passed in a fixed order, from bottom bar through recurring, that must match
        // the constructor of PaymentConfirmBinding.
        return PaymentConfirmBinding(
            root as ConstraintLayout,
            amountBinding,
            cardInfoBinding,
            contactBinding,
            customerBinding,
            installmentBindiing,
            paymentInfoBinding,
            promotionBinding,
            recurringBinding
        )
    }

}

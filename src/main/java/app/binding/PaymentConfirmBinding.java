/*
 * Regroups the already-built sections of the payment confirm screen under the names the screen
 * reads. The constructor takes eight section bindings. It wraps six of them in small holder
 * classes whose constructors copy, and mostly cast, the section's fields into named views. The
 * installment spinner and the promotion row are kept unwrapped. Every field is final and set once
 * in the constructor, and a section view that is not of its cast type fails with
 * ClassCastException while the binding is built. The static inflate factory always throws, so the
 * constructor is the only way to get a binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import vn.wellaren.core.widget.RetainBackgroundTextInputLayout;
import vn.wellaren.core.widget.WellarenEditText;
import vn.wellaren.core.widget.WellarenTextView;

/**
 * View binding of fragment_payment_confirm, built by PaymentConfirmInflater from its sections, with
 * each section under the name the confirm screen uses: the bottom bar (confirmTotalAmount), the
 * chosen card (selectedMethodConfirm), the contact rows (confirmPhoneEmailGroup), the contact inputs
 * (confirmInputAccountGroup), the installment terms, the amounts (confirmCostSum), the voucher row
 * (btnConfirmGoNext) and the recurring rows (confirmRecurring).
 */
public final class PaymentConfirmBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final TotalAmount confirmTotalAmount;
    public final SelectedMethod selectedMethodConfirm;
    public final PhoneEmail confirmPhoneEmailGroup;
    public final InputAccount confirmInputAccountGroup;
    /**
     * Stored as the section binding itself rather than wrapped, and also the source of the terms
     * check box in Terms.
     */
    public final PowerSpinnerBinding installmentTerm;
    public final CostSum confirmCostSum;
    /**
     * Kept unwrapped, like installmentTerm: the promotion row's binding is exposed under this
     * name.
     */
    public final TextItemBinding btnConfirmGoNext;
    public final Recurring confirmRecurring;
    /** The terms check box of layout_installment_term (cb_term), read under both names. */
    public final Terms termsRow;
    /**
     * Holds the same Terms instance as termsRow, so either name reaches the one check box.
     */
    public final Terms termsLayout;

    /**
     * Only regroups views and never looks any up; a null section other than promotion makes its
     * holder constructor throw NullPointerException when it reads the section's fields.
     */
    public PaymentConfirmBinding(ConstraintLayout rootView,
            AmountBinding bottomBar,
            CustomerInfoBinding cardInfo,
            OptionItemBinding contactInfo,
            CustomerInfoBinding contactInput,
            PowerSpinnerBinding installmentTerm,
            CustomerInfoBinding paymentInfo,
            TextItemBinding promotion,
            TransactionDetailBinding recurring) {
        this.rootView = rootView;
        this.confirmTotalAmount = new TotalAmount(bottomBar);
        this.selectedMethodConfirm = new SelectedMethod(cardInfo);
        this.confirmPhoneEmailGroup = new PhoneEmail(contactInfo);
        this.confirmInputAccountGroup = new InputAccount(contactInput);
        this.installmentTerm = installmentTerm;
        this.confirmCostSum = new CostSum(paymentInfo);
        this.btnConfirmGoNext = promotion;
        this.confirmRecurring = new Recurring(recurring);
        // The chained assignment gives both names one Terms object, built straight from the
        // installmentTerm argument.
        this.termsRow = this.termsLayout = new Terms(installmentTerm);
    }

    /**
     * Exposes the installment section's container view as a check box under two names.
     */
    public static final class Terms {
        public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
        public final androidx.appcompat.widget.AppCompatCheckBox termsCheckBox;

        Terms(PowerSpinnerBinding installmentTerm) {
            // The cast needs containerView to be an AppCompatCheckBox, otherwise construction
            // fails with ClassCastException; both fields end up pointing to the same view.
            this.checkBox = this.termsCheckBox = (androidx.appcompat.widget.AppCompatCheckBox) installmentTerm.containerView;
        }
    }

    /** The screen is inflated by PaymentConfirmInflater, which overrides this factory. */
    public static PaymentConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Throws for any arguments, so no binding is ever returned here; callers must use the
        // constructor with inflated sections.
        throw new UnsupportedOperationException("fragment_payment_confirm is inflated by PaymentConfirmInflater");
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** bottom_bar: the confirm button (btn_next) and the total's title (tv_estimated_title). */
    public static final class TotalAmount {
        public final View root;
        public final View btnConfirm;
        public final WellarenTextView tvName;
        public final WellarenTextView tvAmount;

        /**
         * Only amountValue is cast, so it must be a WellarenTextView: tvName takes amountValue and
         * tvAmount takes amountLabel, which is already typed as a WellarenTextView.
         */
        TotalAmount(AmountBinding section) {
            this.root = section.rootView;
            this.btnConfirm = section.nextButton;
            this.tvName = (WellarenTextView) section.amountValue;
            this.tvAmount = section.amountLabel;
        }
    }

    /** layout_card_info: the chosen card's rows. */
    public static final class SelectedMethod {
        public final LinearLayout root;
        public final RelativeLayout rlCardHolderName;
        public final RelativeLayout rlExpirationDate;
        public final RelativeLayout methodIssuanceDateContainer;
        public final WellarenTextView methodAccountName;
        public final WellarenTextView methodAccountNumber;
        public final WellarenTextView methodName;
        public final WellarenTextView methodExpirationDate;
        public final WellarenTextView methodIssuanceDate;

        SelectedMethod(CustomerInfoBinding section) {
            // The card section's form of CustomerInfoBinding keeps rl_card_holder_name,
            // rl_expiration_date, rl_issuance_date and the five _description views in these fields.
            this.root = section.rootView;
            // The three row containers come from emailInput, phoneInput and phoneTil, so in this
            // section those fields must hold RelativeLayouts.
            this.rlCardHolderName = (RelativeLayout) section.emailInput;
            this.rlExpirationDate = (RelativeLayout) section.phoneInput;
            this.methodIssuanceDateContainer = (RelativeLayout) section.phoneTil;
            // emailPrefixLabel is assigned without a cast, so its declared type already fits
            // WellarenTextView; the five text views below are cast and fail if the section holds
            // another type.
            this.methodAccountName = section.emailPrefixLabel;
            this.methodAccountNumber = (WellarenTextView) section.phonePrefixLabel;
            this.methodName = (WellarenTextView) section.emailLayout;
            this.methodExpirationDate = (WellarenTextView) section.phoneLayout;
            this.methodIssuanceDate = (WellarenTextView) section.emailTil;
        }
    }

    /** layout_contact_info: the phone and email rows the payment asks to show. */
    public static final class PhoneEmail {
        public final LinearLayout root;
        public final View lineEmail;
        public final RelativeLayout rlEmail;
        public final RelativeLayout rlPhoneNumber;
        public final WellarenTextView tvEmail;
        public final WellarenTextView tvPhoneNumber;

        /**
         * Each of the six views comes from a different field of the option item, and the cast ones
         * must match their targets or construction throws ClassCastException.
         */
        PhoneEmail(OptionItemBinding section) {
            this.root = (LinearLayout) section.iconContainer;
            this.lineEmail = section.itemTypeView;
            this.rlEmail = (RelativeLayout) section.rootView;
            this.rlPhoneNumber = (RelativeLayout) section.itemContainer;
            this.tvEmail = (WellarenTextView) section.itemTitleView;
            this.tvPhoneNumber = (WellarenTextView) section.itemMessageView;
        }
    }

    /** layout_contact_info_token: the email and phone inputs and their input layouts. */
    public static final class InputAccount {
        public final LinearLayout root;
        public final WellarenEditText inputEmail;
        public final WellarenEditText inputPhone;
        public final LinearLayout layoutEmail;
        public final LinearLayout layoutPhone;
        public final RetainBackgroundTextInputLayout pnlEmail;
        public final RetainBackgroundTextInputLayout pnlPhone;
        public final WellarenTextView tvEmail;
        public final View tvPhone;

        /**
         * Reads the same CustomerInfoBinding fields as SelectedMethod but as inputs: here
         * emailInput and phoneInput must be WellarenEditText, where SelectedMethod casts them to
         * RelativeLayout.
         */
        InputAccount(CustomerInfoBinding section) {
            this.root = section.rootView;
            this.inputEmail = (WellarenEditText) section.emailInput;
            this.inputPhone = (WellarenEditText) section.phoneInput;
            this.layoutEmail = (LinearLayout) section.emailLayout;
            this.layoutPhone = (LinearLayout) section.phoneLayout;
            this.pnlEmail = (RetainBackgroundTextInputLayout) section.emailTil;
            this.pnlPhone = (RetainBackgroundTextInputLayout) section.phoneTil;
            this.tvEmail = section.emailPrefixLabel;
            // tvPhone is declared as a plain View, so phonePrefixLabel needs no cast here, unlike
            // in SelectedMethod and CostSum, where it is cast to WellarenTextView.
            this.tvPhone = section.phonePrefixLabel;
        }
    }

    /** layout_payment_info: the payment amount (tvMoney), period, service fee and total rows. */
    public static final class CostSum {
        public final LinearLayout root;
        public final RelativeLayout rlPeriod;
        public final RelativeLayout rlServiceFee;
        public final WellarenTextView tvAmountBeforeVoucher;
        public final WellarenTextView tvMoney;
        public final WellarenTextView tvPeriodAmount;
        public final WellarenTextView tvPeriod;
        public final WellarenTextView tvServiceFee;
        public final WellarenTextView tvTotalAmount;

        CostSum(CustomerInfoBinding section) {
            // The payment-info form of CustomerInfoBinding keeps rl_period, rl_service_fee and
            // the six text views in these fields.
            this.root = section.rootView;
            // Uses the same source fields as SelectedMethod, with one difference: phoneTil is cast
            // to WellarenTextView here and to RelativeLayout there.
            this.rlPeriod = (RelativeLayout) section.emailInput;
            this.rlServiceFee = (RelativeLayout) section.phoneInput;
            this.tvAmountBeforeVoucher = section.emailPrefixLabel;
            this.tvMoney = (WellarenTextView) section.phonePrefixLabel;
            this.tvPeriodAmount = (WellarenTextView) section.emailLayout;
            this.tvPeriod = (WellarenTextView) section.phoneLayout;
            this.tvServiceFee = (WellarenTextView) section.emailTil;
            this.tvTotalAmount = (WellarenTextView) section.phoneTil;
        }
    }

    /** layout_recurring: the recurring payment's six rows and their values. */
    public static final class Recurring {
        public final LinearLayout root;
        public final RelativeLayout rlFirstPaymentDate;
        public final RelativeLayout rlFixedPaymentDate;
        public final RelativeLayout rlPaymentContract;
        public final RelativeLayout rlPaymentCustomerName;
        public final RelativeLayout rlPaymentPeriod;
        public final RelativeLayout rlRecurringPayment;
        public final WellarenTextView tvFirstPaymentDateDescription;
        public final WellarenTextView tvFixedPaymentDateDescription;
        public final WellarenTextView tvPaymentContractDescription;
        public final WellarenTextView tvPaymentCustomerNameDescription;
        public final WellarenTextView tvPaymentPeriodDescription;
        public final WellarenTextView tvRecurringPaymentDescription;

        /**
         * Spreads the transaction detail section over the six recurring rows. startRow and endRow
         * are taken as they are, the four icon and content views are cast to RelativeLayout, and
         * the label, value, divider and loading fields supply the six description texts.
         */
        Recurring(TransactionDetailBinding section) {
            this.root = section.rootView;
            this.rlFirstPaymentDate = section.startRow;
            this.rlFixedPaymentDate = section.endRow;
            this.rlPaymentContract = (RelativeLayout) section.iconStart;
            this.rlPaymentCustomerName = (RelativeLayout) section.iconEnd;
            this.rlPaymentPeriod = (RelativeLayout) section.contentStart;
            this.rlRecurringPayment = (RelativeLayout) section.contentEnd;
            this.tvFirstPaymentDateDescription = section.primaryLabel;
            this.tvFixedPaymentDateDescription = section.helperLabel;
            this.tvPaymentContractDescription = section.secondaryValue;
            // horizontalDivider and loadingIndicator are cast to WellarenTextView, so in this
            // section they must be text views.
            this.tvPaymentCustomerNameDescription = (WellarenTextView) section.horizontalDivider;
            this.tvPaymentPeriodDescription = (WellarenTextView) section.loadingIndicator;
            this.tvRecurringPaymentDescription = (WellarenTextView) section.primaryValue;
        }
    }
}

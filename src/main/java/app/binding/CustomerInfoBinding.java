/*
 * Holds the views of several two-field sections, contact details and card dates among them, in one
 * set of eight view slots, with variant recording which constructor filled them. bind finds the
 * contact layout's views by ID in a fixed order and builds variant 2. The variant 0, 1 and 4
 * constructors put differently typed views into the same slots. Two groups of getters read the
 * slots: the card-date getters cast to the types variant 1 stores, and the contact getters cast to
 * the types bind stores. A getter can therefore throw ClassCastException on the other kind of
 * binding; for example, getPhoneLabel throws on variant 1, where phonePrefixLabel is a
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.payment.IdResources;
import vn.wellaren.core.widget.ClearableEditText;
import vn.wellaren.core.widget.WellarenCardDateEditText;
import vn.wellaren.core.widget.WellarenEditText;
import vn.wellaren.core.widget.WellarenTextView;
import vn.wellaren.core.widget.RetainBackgroundTextInputLayout;

public final class CustomerInfoBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    public final LinearLayout rootView;
    /**
     * Typed View because the inputs are ClearableEditText views in variant 2, date inputs in
     * variant 1 and RelativeLayouts in variants 0 and 4.
     */
    public final View emailInput;
    public final View phoneInput;
    public final View emailLayout;
    public final View phoneLayout;
    public final View emailTil;
    public final View phoneTil;
    public final WellarenTextView emailPrefixLabel;
    /**
     * A View rather than a text view: variant 1 stores a LinearLayout here, and every other
     * variant stores a WellarenTextView.
     */
    public final View phonePrefixLabel;

    /**
     * Used by bind, which always passes variant 2. bind passes ClearableEditText views to the
     * WellarenEditText parameters, so those types must stay assignable.
     */
    public CustomerInfoBinding(LinearLayout rootView,
            WellarenEditText emailInput,
            WellarenEditText phoneInput,
            LinearLayout emailLayout,
            LinearLayout phoneLayout,
            RetainBackgroundTextInputLayout emailTil,
            RetainBackgroundTextInputLayout phoneTil,
            WellarenTextView emailPrefixLabel,
            WellarenTextView phonePrefixLabel,
            int variant) {
        // The variant is stored as passed, with no range check; getRoot returns the same root
        // whatever its value.
        this.variant = variant;
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.emailTil = emailTil;
        this.phoneTil = phoneTil;
        this.emailPrefixLabel = emailPrefixLabel;
        this.phonePrefixLabel = phonePrefixLabel;
    }

    public static CustomerInfoBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so when one returns null the failure message names that view.
        id = IdResources.et_customer_email;
        ClearableEditText emailInput = (ClearableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (emailInput != null) {
            id = IdResources.et_customer_phone;
            ClearableEditText phoneInput = (ClearableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (phoneInput != null) {
                // The root is cast once both inputs are found, before the remaining lookups.
                LinearLayout rootLayout = (LinearLayout) rootView;
                id = IdResources.layout_email;
                LinearLayout emailLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (emailLayout != null) {
                    id = IdResources.layout_phone_number;
                    LinearLayout phoneLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (phoneLayout != null) {
                        id = IdResources.line;
                        // The separator line must exist for bind to succeed, but it is not stored.
                        View separatorLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (separatorLine != null) {
                            id = IdResources.til_customer_email;
                            RetainBackgroundTextInputLayout emailTil = (RetainBackgroundTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (emailTil != null) {
                                id = IdResources.til_customer_phone;
                                RetainBackgroundTextInputLayout phoneTil = (RetainBackgroundTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (phoneTil != null) {
                                    id = IdResources.tv_customer_email;
                                    WellarenTextView emailPrefixLabel = (WellarenTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (emailPrefixLabel != null) {
                                        id = IdResources.tv_customer_phone;
                                        WellarenTextView phonePrefixLabel = (WellarenTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (phonePrefixLabel != null) {
                                            // The arguments follow the constructor's order, not
                                            // the lookup order: the two inputs, then the
                                            // containers, the input layouts and the labels, with
                                            // the separator left out.
                                            return new CustomerInfoBinding(rootLayout,
                                                    emailInput,
                                                    phoneInput,
                                                    emailLayout,
                                                    phoneLayout,
                                                    emailTil,
                                                    phoneTil,
                                                    emailPrefixLabel,
                                                    phonePrefixLabel,
                                                    2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A missing view such as til_customer_phone ends up named in full in the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Every case returns the same LinearLayout root, so all five variants give one result.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Variant 4: the inputs are RelativeLayouts, and emailLayout, phoneLayout and emailTil hold
     * WellarenTextViews.
     */
    public CustomerInfoBinding(LinearLayout rootView,
            RelativeLayout emailInput,
            RelativeLayout phoneInput,
            RelativeLayout phoneTil,
            WellarenTextView emailPrefixLabel,
            WellarenTextView phonePrefixLabel,
            WellarenTextView emailLayout,
            WellarenTextView phoneLayout,
            WellarenTextView emailTil) {
        // The parameter order differs from the field order here: phoneTil comes third, ahead of
        // the labels.
        this.variant = 4;
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.phoneTil = phoneTil;
        this.emailPrefixLabel = emailPrefixLabel;
        this.phonePrefixLabel = phonePrefixLabel;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.emailTil = emailTil;
    }

    /**
     * Variant 0: the inputs are RelativeLayouts, and every other slot, phoneTil included, holds a
     * WellarenTextView.
     */
    public CustomerInfoBinding(LinearLayout rootView,
            RelativeLayout emailInput,
            RelativeLayout phoneInput,
            WellarenTextView emailPrefixLabel,
            WellarenTextView phonePrefixLabel,
            WellarenTextView emailLayout,
            WellarenTextView phoneLayout,
            WellarenTextView emailTil,
            WellarenTextView phoneTil) {
        this.variant = 0;
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.emailPrefixLabel = emailPrefixLabel;
        this.phonePrefixLabel = phonePrefixLabel;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.emailTil = emailTil;
        this.phoneTil = phoneTil;
    }

    /**
     * Variant 1, the domestic card dates: emailInput and phoneInput are the expiry and issue date
     * inputs, and phonePrefixLabel receives a LinearLayout.
     */
    public CustomerInfoBinding(LinearLayout rootView,
            WellarenCardDateEditText emailInput,
            WellarenCardDateEditText phoneInput,
            LinearLayout phonePrefixLabel,
            LinearLayout emailLayout,
            LinearLayout phoneLayout,
            RetainBackgroundTextInputLayout emailTil,
            RetainBackgroundTextInputLayout phoneTil,
            WellarenTextView emailPrefixLabel) {
        this.variant = 1;
        this.rootView = rootView;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.phonePrefixLabel = phonePrefixLabel;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.emailTil = emailTil;
        this.phoneTil = phoneTil;
        this.emailPrefixLabel = emailPrefixLabel;
    }

    // The card input screen's names: the domestic card dates and the contact section (bind).

    public final RetainBackgroundTextInputLayout getExpiryDateLayout() {
        // On variant 1 emailTil is the expiry date layout; getEmailInputLayout reads the same slot
        // for the contact section.
        return (RetainBackgroundTextInputLayout) emailTil;
    }

    public final RetainBackgroundTextInputLayout getIssueDateLayout() {
        // Shares phoneTil with getPhoneInputLayout; what it holds depends on the variant.
        return (RetainBackgroundTextInputLayout) phoneTil;
    }

    public final WellarenCardDateEditText getIssueDateEditText() {
        // Throws ClassCastException unless phoneInput holds a date input, as it does on variant 1.
        return (WellarenCardDateEditText) phoneInput;
    }

    public final WellarenCardDateEditText getExpiryDateEditText() {
        return (WellarenCardDateEditText) emailInput;
    }

    public final LinearLayout getDomesticContainer() {
        // Returns the whole root as the domestic section's container, just as getContactContainer
        // returns it for the contact section.
        return rootView;
    }

    public final LinearLayout getIssueDateContainer() {
        return (LinearLayout) phoneLayout;
    }

    public final LinearLayout getExpiryDateContainer() {
        return (LinearLayout) emailLayout;
    }

    public final WellarenTextView getExpiryOptionalLabel() {
        // On variant 1 the expiry's text view sits in emailPrefixLabel.
        return emailPrefixLabel;
    }

    public final RetainBackgroundTextInputLayout getPhoneInputLayout() {
        return (RetainBackgroundTextInputLayout) phoneTil;
    }

    public final RetainBackgroundTextInputLayout getEmailInputLayout() {
        return (RetainBackgroundTextInputLayout) emailTil;
    }

    public final ClearableEditText getPhoneEditText() {
        // Suits variant 2, where bind put a ClearableEditText in this slot; on variant 1 the slot
        // holds a date input instead.
        return (ClearableEditText) phoneInput;
    }

    public final ClearableEditText getEmailEditText() {
        return (ClearableEditText) emailInput;
    }

    public final LinearLayout getContactContainer() {
        return rootView;
    }

    public final LinearLayout getPhoneContainer() {
        // phoneLayout holds a LinearLayout on variants 1 and 2.
        return (LinearLayout) phoneLayout;
    }

    public final LinearLayout getEmailContainer() {
        return (LinearLayout) emailLayout;
    }

    public final WellarenTextView getPhoneLabel() {
        // phonePrefixLabel is a WellarenTextView on every variant except 1, where it is a
        // LinearLayout.
        return (WellarenTextView) phonePrefixLabel;
    }

    public final WellarenTextView getEmailLabel() {
        return emailPrefixLabel;
    }
}

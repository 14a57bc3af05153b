/*
 * Holds the views of card entry sections that share one set of six slots, with variant recording
 * which constructor filled them. bind finds the card-number section's views by ID and builds
 * variant 2. In variant 2 the slot names do not match what they hold: layoutCardNumber holds the
 * card number input and editTextCardNumber holds the bank logo. The variant 0 constructor fills
 * the same slots with the international expiry and CVV views, and variant 1 fills them with text
 * views only. The named getters cast each slot to the type one variant stores there, so a getter
 * used on another variant can throw ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payment.IdResources;
import vn.wellaren.core.widget.ClearableEditText;
import vn.wellaren.core.widget.WellarenCardDateEditText;
import vn.wellaren.core.widget.WellarenCardNumberEditText;
import vn.wellaren.core.widget.WellarenImageView;
import vn.wellaren.core.widget.WellarenTextView;
import vn.wellaren.core.widget.RetainBackgroundTextInputLayout;

public final class CardHolderBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    public final LinearLayout rootView;
    public final TextView editTextName;
    /**
     * Typed View so it can hold a date input (variant 0), the bank logo image (variant 2) or a
     * text view (variant 1).
     */
    public final View editTextCardNumber;
    public final View layoutName;
    public final View layoutCardNumber;
    public final View tilName;
    public final View tilCardNumber;

    /**
     * Variant 0, the international card section: the name slots carry the CVV views and the
     * card-number slots carry the expiry views, which is how the getCvv and getExpiry getters read
     * them.
     */
    public CardHolderBinding(LinearLayout rootView,
            ClearableEditText editTextName,
            WellarenCardDateEditText editTextCardNumber,
            LinearLayout layoutName,
            LinearLayout layoutCardNumber,
            RetainBackgroundTextInputLayout tilName,
            RetainBackgroundTextInputLayout tilCardNumber) {
        this.variant = 0;
        this.rootView = rootView;
        this.editTextName = editTextName;
        this.editTextCardNumber = editTextCardNumber;
        this.layoutName = layoutName;
        this.layoutCardNumber = layoutCardNumber;
        this.tilName = tilName;
        this.tilCardNumber = tilCardNumber;
    }

    public static CardHolderBinding bind(View rootView) {
        int id;
        // The lookups run in a fixed order and stop at the first missing view; id then still names
        // that view for the error below.
        id = IdResources.et_card_holder_name;
        ClearableEditText editTextName = (ClearableEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (editTextName != null) {
            id = IdResources.et_card_number;
            WellarenCardNumberEditText editTextCardNumber = (WellarenCardNumberEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (editTextCardNumber != null) {
                id = IdResources.iv_bank_logo;
                // The bank logo is required as well, and it ends up in the editTextCardNumber
                // slot.
                WellarenImageView logoImageView = (WellarenImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (logoImageView != null) {
                    id = IdResources.layout_card_holder_name;
                    LinearLayout layoutName = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (layoutName != null) {
                        id = IdResources.til_card_holder_name;
                        RetainBackgroundTextInputLayout tilName = (RetainBackgroundTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (tilName != null) {
                            id = IdResources.til_card_number;
                            RetainBackgroundTextInputLayout tilCardNumber = (RetainBackgroundTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (tilCardNumber != null) {
                                // These argument types match the variant 2 constructor, so the
                                // binding that bind returns is variant 2.
                                return new CardHolderBinding((LinearLayout) rootView,
                                        editTextName,
                                        editTextCardNumber,
                                        logoImageView,
                                        layoutName,
                                        tilName,
                                        tilCardNumber);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the last ID
        // assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Every branch returns the same LinearLayout root, so the variant does not change the
        // result.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Variant 2 takes the card number input as layoutCardNumber and the bank logo as
     * editTextCardNumber; the card-section getters read them from those slots.
     */
    public CardHolderBinding(LinearLayout rootView,
            ClearableEditText editTextName,
            WellarenCardNumberEditText layoutCardNumber,
            WellarenImageView editTextCardNumber,
            LinearLayout layoutName,
            RetainBackgroundTextInputLayout tilName,
            RetainBackgroundTextInputLayout tilCardNumber) {
        this.variant = 2;
        this.rootView = rootView;
        this.editTextName = editTextName;
        this.layoutCardNumber = layoutCardNumber;
        this.editTextCardNumber = editTextCardNumber;
        this.layoutName = layoutName;
        this.tilName = tilName;
        this.tilCardNumber = tilCardNumber;
    }

    /**
     * Variant 1: every slot is a WellarenTextView, so no field holds an input.
     */
    public CardHolderBinding(LinearLayout rootView,
            WellarenTextView layoutName,
            WellarenTextView layoutCardNumber,
            WellarenTextView editTextName,
            WellarenTextView editTextCardNumber,
            WellarenTextView tilName,
            WellarenTextView tilCardNumber) {
        this.variant = 1;
        this.rootView = rootView;
        this.layoutName = layoutName;
        this.layoutCardNumber = layoutCardNumber;
        this.editTextName = editTextName;
        this.editTextCardNumber = editTextCardNumber;
        this.tilName = tilName;
        this.tilCardNumber = tilCardNumber;
    }

    // The card input screen's names: the card section (bind) and the international card section.

    public final RetainBackgroundTextInputLayout getCardNumberLayout() {
        // On variant 2 this slot holds the card number's input layout; on variant 0 the same slot
        // is the expiry layout that getExpiryDateLayout reads.
        return (RetainBackgroundTextInputLayout) tilCardNumber;
    }

    public final WellarenCardNumberEditText getCardNumberEditText() {
        // Reads layoutCardNumber, where variant 2 stores the card number input; on variant 0 that
        // slot holds a LinearLayout, and the cast throws.
        return (WellarenCardNumberEditText) layoutCardNumber;
    }

    public final RetainBackgroundTextInputLayout getHolderNameLayout() {
        return (RetainBackgroundTextInputLayout) tilName;
    }

    public final ClearableEditText getHolderNameEditText() {
        return (ClearableEditText) editTextName;
    }

    public final WellarenImageView getBankLogoImage() {
        // The bank logo is in editTextCardNumber only on variant 2.
        return (WellarenImageView) editTextCardNumber;
    }

    public final LinearLayout getHolderNameContainer() {
        return (LinearLayout) layoutName;
    }

    public final RetainBackgroundTextInputLayout getExpiryDateLayout() {
        // Shares tilCardNumber with getCardNumberLayout; which meaning applies depends on whether
        // the binding is variant 0 or variant 2.
        return (RetainBackgroundTextInputLayout) tilCardNumber;
    }

    public final RetainBackgroundTextInputLayout getCvvLayout() {
        // Shares tilName with getHolderNameLayout in the same way.
        return (RetainBackgroundTextInputLayout) tilName;
    }

    public final WellarenCardDateEditText getExpiryDateEditText() {
        // On variant 0 this slot is the expiry date input; on variant 2 it is the bank logo image,
        // and the cast throws there.
        return (WellarenCardDateEditText) editTextCardNumber;
    }

    public final ClearableEditText getCvvEditText() {
        return (ClearableEditText) editTextName;
    }

    public final LinearLayout getInternationalContainer() {
        // Returns the root itself, because for the international section the whole layout is the
        // container.
        return rootView;
    }

    public final LinearLayout getExpiryDateContainer() {
        return (LinearLayout) layoutCardNumber;
    }

    public final LinearLayout getCvvContainer() {
        return (LinearLayout) layoutName;
    }
}

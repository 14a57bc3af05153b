/*
 * Holds the views of a card form section: the card number input, the expiry and start-date inputs,
 * and their containers and text input layouts. The caller supplies every view through the
 * constructor. There is no lookup, no variant and no cast, so getRoot simply returns the
 * LinearLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import vn.wellaren.core.widget.ClearableEditText;
import vn.wellaren.core.widget.WellarenCardDateEditText;
import vn.wellaren.core.widget.RetainBackgroundTextInputLayout;

public final class CardFormBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final ClearableEditText editTextCardNumber;
    public final WellarenCardDateEditText editTextExpiry;
    public final WellarenCardDateEditText startDateEditText;
    public final LinearLayout layoutExpiryDate;
    public final LinearLayout layoutCvc;
    public final LinearLayout startDateLayout;
    public final RetainBackgroundTextInputLayout tilExpiry;
    /**
     * This binding has a CVC container and a CVC input layout but no field for a CVC edit text.
     */
    public final RetainBackgroundTextInputLayout tilCvc;
    public final RetainBackgroundTextInputLayout startTil;

    public CardFormBinding(LinearLayout rootView,
            ClearableEditText editTextCardNumber,
            WellarenCardDateEditText editTextExpiry,
            WellarenCardDateEditText startDateEditText,
            LinearLayout layoutExpiryDate,
            LinearLayout layoutCvc,
            LinearLayout startDateLayout,
            RetainBackgroundTextInputLayout tilExpiry,
            RetainBackgroundTextInputLayout tilCvc,
            RetainBackgroundTextInputLayout startTil) {
        this.rootView = rootView;
        this.editTextCardNumber = editTextCardNumber;
        this.editTextExpiry = editTextExpiry;
        this.startDateEditText = startDateEditText;
        this.layoutExpiryDate = layoutExpiryDate;
        this.layoutCvc = layoutCvc;
        this.startDateLayout = startDateLayout;
        this.tilExpiry = tilExpiry;
        this.tilCvc = tilCvc;
        this.startTil = startTil;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

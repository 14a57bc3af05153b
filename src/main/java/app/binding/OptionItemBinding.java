/*
 * Holds the views of an option row in one set of five view slots, with variant recording which of
 * three constructors filled them. The constructors differ in view types and in which argument is
 * the root: variant 2 treats iconContainer as its root. getRoot chooses by variant. The save-card
 * getters cast to the types that variant 0 stores, so they suit a binding built by that
 * constructor.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import vn.wellaren.core.widget.WellarenButton;
import vn.wellaren.core.widget.WellarenTextView;

public final class OptionItemBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    /**
     * ViewGroup because it holds a RelativeLayout in variants 0 and 2 and a LinearLayout in
     * variant 1.
     */
    public final ViewGroup rootView;
    public final View itemTypeView;
    public final View itemContainer;
    public final View iconContainer;
    public final TextView itemTitleView;
    public final AppCompatTextView itemMessageView;

    /**
     * Variant 2: the LinearLayout passed first becomes iconContainer, and that is what getRoot
     * returns; rootView receives a RelativeLayout.
     */
    public OptionItemBinding(LinearLayout iconContainer,
            View itemTypeView,
            RelativeLayout rootView,
            RelativeLayout itemContainer,
            WellarenTextView itemTitleView,
            WellarenTextView itemMessageView) {
        this.variant = 2;
        this.iconContainer = iconContainer;
        this.itemTypeView = itemTypeView;
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.itemTitleView = itemTitleView;
        this.itemMessageView = itemMessageView;
    }

    @Override
    public final View getRoot() {
        // Variant 2 falls into the default branch, which returns iconContainer; any unknown
        // variant does too.
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            default:
                return (LinearLayout) iconContainer;
        }
    }

    /**
     * Variant 1: iconContainer is an AppCompatImageView, so getTermsContainer's RelativeLayout
     * cast throws on this variant.
     */
    public OptionItemBinding(LinearLayout rootView,
            WellarenButton itemContainer,
            AppCompatImageView iconContainer,
            WellarenTextView itemTypeView,
            WellarenTextView itemTitleView,
            WellarenTextView itemMessageView) {
        this.variant = 1;
        this.rootView = rootView;
        this.itemContainer = itemContainer;
        this.iconContainer = iconContainer;
        this.itemTypeView = itemTypeView;
        this.itemTitleView = itemTitleView;
        this.itemMessageView = itemMessageView;
    }

    /**
     * Variant 0, the save-card section: a checkbox, a switch in the title slot and a text view for
     * the terms.
     */
    public OptionItemBinding(RelativeLayout rootView,
            AppCompatCheckBox itemTypeView,
            RelativeLayout itemContainer,
            RelativeLayout iconContainer,
            SwitchCompat itemTitleView,
            AppCompatTextView itemMessageView) {
        this.variant = 0;
        this.rootView = rootView;
        this.itemTypeView = itemTypeView;
        this.itemContainer = itemContainer;
        this.iconContainer = iconContainer;
        this.itemTitleView = itemTitleView;
        this.itemMessageView = itemMessageView;
    }

    // The card input screen's names for the save-card section.

    public final RelativeLayout getContainer() {
        return (RelativeLayout) itemContainer;
    }

    public final RelativeLayout getTermsContainer() {
        return (RelativeLayout) iconContainer;
    }

    public final AppCompatTextView getTermsText() {
        // Needs no cast because the field is already typed AppCompatTextView, so it works on every
        // variant.
        return itemMessageView;
    }

    public final SwitchCompat getSaveCardSwitch() {
        // itemTitleView is typed TextView so that it can take this switch in variant 0.
        return (SwitchCompat) itemTitleView;
    }

    public final AppCompatCheckBox getCheckBox() {
        return (AppCompatCheckBox) itemTypeView;
    }
}

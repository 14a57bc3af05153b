/*
 * Holds the views of an amount bar, and of similar rows that use the same slots, with variant
 * recording which layout filled them. bind looks up the variant 0 layout's views by ID one at a
 * time and builds the binding only when each one is found. The other two constructors fill the
 * same slots directly with differently typed views. Because slot types differ by variant, the
 * typed getters cast, and each suits the variant whose slot holds that type; on another variant
 * the cast can throw ClassCastException.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.payment.IdResources;
import vn.wellaren.core.widget.WellarenButton;
import vn.wellaren.core.widget.WellarenTextView;

public final class AmountBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    /**
     * Declared as ViewGroup because variant 0 stores a RelativeLayout here and variants 1 and 2
     * store a LinearLayout; getRoot casts it back by variant.
     */
    public final ViewGroup rootView;
    /**
     * A plain View so it can hold a WellarenButton (variants 0 and 1) or a WellarenTextView
     * (variant 2); getButton returns it without a cast.
     */
    public final View nextButton;
    public final WellarenTextView amountLabel;
    /**
     * Object because variant 1 stores a PciFooterBinding here and the others store a
     * WellarenTextView. Callers cast according to variant.
     */
    public final Object amountValue;

    /**
     * bind uses this constructor with variant 0; the int is stored as given, with no range check.
     */
    public AmountBinding(RelativeLayout rootView,
            View nextButton,
            WellarenTextView amountLabel,
            WellarenTextView amountValue,
            int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
    }

    public static AmountBinding bind(View rootView) {
        // id always holds the last ID tried, so when a lookup returns null the code after the
        // nested ifs reports exactly that view.
        int id;
        id = IdResources.btn_next;
        WellarenButton nextButton = (WellarenButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = IdResources.ll_amount;
            LinearLayout amountContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (amountContainer != null) {
                // The cast runs only after the first two lookups succeed; a root that is not a
                // RelativeLayout throws ClassCastException instead of the missing-view error.
                RelativeLayout rootLayout = (RelativeLayout) rootView;
                id = IdResources.tv_estimated_amount;
                WellarenTextView amountLabel = (WellarenTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (amountLabel != null) {
                    id = IdResources.tv_estimated_title;
                    WellarenTextView amountValue = (WellarenTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (amountValue != null) {
                        id = IdResources.view_divider;
                        // The divider must be present for bind to succeed, but it is not kept in
                        // the binding.
                        View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (dividerView != null) {
                            return new AmountBinding(rootLayout,
                                    nextButton,
                                    amountLabel,
                                    amountValue,
                                    0);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the exception
        // message; for example, a missing ll_amount makes the message name that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // Each case casts to the layout type that variant put in rootView; an unknown variant
        // falls back to RelativeLayout, like variant 0.
        switch (variant) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Variant 1: the third argument is a nested PciFooterBinding rather than a view, and it goes
     * into the amountValue slot.
     */
    public AmountBinding(LinearLayout rootView,
            WellarenButton nextButton,
            PciFooterBinding amountValue,
            WellarenTextView amountLabel) {
        this.variant = 1;
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.amountValue = amountValue;
        this.amountLabel = amountLabel;
    }

    /**
     * Variant 2: all three slots hold text views, so getActionButton and getPayButton need a
     * WellarenButton this binding does not have, while getButton still works.
     */
    public AmountBinding(LinearLayout rootView,
            WellarenTextView amountLabel,
            WellarenTextView amountValue,
            WellarenTextView nextButton) {
        this.variant = 2;
        this.rootView = rootView;
        this.amountLabel = amountLabel;
        this.amountValue = amountValue;
        this.nextButton = nextButton;
    }

    /** The title view (tv_estimated_title, or tv_title of a copy row). */
    public final WellarenTextView getEstimatedTitle() {
        // Throws ClassCastException on variant 1, where this slot holds a PciFooterBinding.
        return (WellarenTextView) amountValue;
    }

    /** The value view (tv_estimated_amount, or tv_content of a copy row). */
    public final WellarenTextView getEstimatedAmount() {
        return amountLabel;
    }

    /** The next button of a bottom bar (variant 1). */
    public final WellarenButton getActionButton() {
        // Suits variants 0 and 1; variant 2 stores a WellarenTextView in this slot.
        return (WellarenButton) nextButton;
    }

    /** The PCI footer of a bottom bar (variant 1). */
    public final PciFooterBinding getPciFooter() {
        return (PciFooterBinding) amountValue;
    }

    /** The row's button (btn_next, or the copy icon of a copy row). */
    public final View getButton() {
        return nextButton;
    }

    // The card input screen's names for its amount bar.

    public final WellarenButton getPayButton() {
        return (WellarenButton) nextButton;
    }

    /**
     * Returns the same view as getEstimatedAmount; both names read the amountLabel slot.
     */
    public final WellarenTextView getAmountText() {
        return amountLabel;
    }
}

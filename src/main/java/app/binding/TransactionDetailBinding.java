/*
 * Holds the views of a two-row transaction detail block: twelve view slots under a LinearLayout
 * root, plus the variant tag. Neither constructor looks anything up; the caller passes every view,
 * and the constructor records which layout supplied them. Slot types are broad enough for both
 * sets of arguments to fit. getRoot returns the same root for both variants.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import vn.wellaren.core.widget.WellarenTextView;
import vn.wellaren.paymentsdk.widget.PyCircularLoadingView;

/**
 * Binding for a transaction detail block, built by one of two constructors. Variant 0 fills every
 * slot with RelativeLayouts and WellarenTextViews. Variant 1 uses images, linear layouts and a
 * loading view.
 */
public final class TransactionDetailBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    public final LinearLayout rootView;
    /**
     * View because variant 0 passes a RelativeLayout here and variant 1 an AppCompatImageView;
     * iconEnd follows the same rule.
     */
    public final View iconStart;
    public final View iconEnd;
    /**
     * ViewGroup covers variant 0's RelativeLayout and variant 1's LinearLayout; contentEnd follows
     * the same rule.
     */
    public final ViewGroup contentStart;
    public final RelativeLayout startRow;
    public final RelativeLayout endRow;
    public final ViewGroup contentEnd;
    /**
     * A WellarenTextView in variant 0 and a LinearLayout in variant 1, so code that needs more
     * than View methods must cast according to the variant.
     */
    public final View horizontalDivider;
    /**
     * Variant 1 stores a PyCircularLoadingView here, and variant 0 a WellarenTextView.
     */
    public final View loadingIndicator;
    public final WellarenTextView primaryLabel;
    /**
     * Variant 0 passes a WellarenTextView here, so that type must remain assignable to
     * AppCompatTextView.
     */
    public final AppCompatTextView primaryValue;
    public final WellarenTextView helperLabel;
    public final WellarenTextView secondaryValue;

    /**
     * Variant 0: the four RelativeLayouts after the two rows fill the icon and content slots, and
     * the divider and loading slots take text views.
     */
    public TransactionDetailBinding(LinearLayout rootView,
            RelativeLayout startRow,
            RelativeLayout endRow,
            RelativeLayout iconStart,
            RelativeLayout iconEnd,
            RelativeLayout contentStart,
            RelativeLayout contentEnd,
            WellarenTextView primaryLabel,
            WellarenTextView helperLabel,
            WellarenTextView secondaryValue,
            WellarenTextView horizontalDivider,
            WellarenTextView loadingIndicator,
            WellarenTextView primaryValue) {
        this.variant = 0;
        this.rootView = rootView;
        this.startRow = startRow;
        this.endRow = endRow;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.contentStart = contentStart;
        this.contentEnd = contentEnd;
        this.primaryLabel = primaryLabel;
        this.helperLabel = helperLabel;
        this.secondaryValue = secondaryValue;
        this.horizontalDivider = horizontalDivider;
        this.loadingIndicator = loadingIndicator;
        this.primaryValue = primaryValue;
    }

    @Override
    public final View getRoot() {
        // Both branches return the LinearLayout root, so the variant makes no difference.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * Variant 1 lists its parameters in the same order as the fields, unlike variant 0, which
     * lists the two rows first.
     */
    public TransactionDetailBinding(LinearLayout rootView,
            AppCompatImageView iconStart,
            AppCompatImageView iconEnd,
            LinearLayout contentStart,
            RelativeLayout startRow,
            RelativeLayout endRow,
            LinearLayout contentEnd,
            LinearLayout horizontalDivider,
            PyCircularLoadingView loadingIndicator,
            WellarenTextView primaryLabel,
            AppCompatTextView primaryValue,
            WellarenTextView helperLabel,
            WellarenTextView secondaryValue) {
        this.variant = 1;
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.contentStart = contentStart;
        this.startRow = startRow;
        this.endRow = endRow;
        this.contentEnd = contentEnd;
        this.horizontalDivider = horizontalDivider;
        this.loadingIndicator = loadingIndicator;
        this.primaryLabel = primaryLabel;
        this.primaryValue = primaryValue;
        this.helperLabel = helperLabel;
        this.secondaryValue = secondaryValue;
    }
}

/*
 * Holds the views of the main payment screen, including a nested amount-bar binding, all passed in
 * by the caller. It does no lookups, and getRoot returns the CoordinatorLayout root. The extra
 * getters give other classes their own names for existing fields, so several getters can lead to
 * the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import vn.wellaren.core.widget.WellarenImageView;
import vn.wellaren.core.widget.WellarenTextView;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;
    /**
     * A nested binding rather than a view; its views are reached through its own fields and
     * getters.
     */
    public final AmountBinding layoutAmountGroup;
    public final NestedScrollView scrollView;
    /**
     * A second CoordinatorLayout inside the screen, separate from rootView.
     */
    public final CoordinatorLayout contentContainer;
    public final WellarenImageView iconView;
    public final LinearLayout detailsView;
    public final RecyclerView recyclerView;
    public final WellarenTextView titleView;
    public final WellarenTextView subtitleView;
    public final WellarenTextView infoView;
    public final WellarenTextView footerView;
    public final WellarenTextView estimatedAmountLabel;

    public MainScreenBinding(CoordinatorLayout rootView,
            AmountBinding layoutAmountGroup,
            NestedScrollView scrollView,
            CoordinatorLayout contentContainer,
            WellarenImageView iconView,
            LinearLayout detailsView,
            RecyclerView recyclerView,
            WellarenTextView titleView,
            WellarenTextView subtitleView,
            WellarenTextView infoView,
            WellarenTextView footerView,
            WellarenTextView estimatedAmountLabel) {
        this.rootView = rootView;
        this.layoutAmountGroup = layoutAmountGroup;
        this.scrollView = scrollView;
        this.contentContainer = contentContainer;
        this.iconView = iconView;
        this.detailsView = detailsView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.footerView = footerView;
        this.estimatedAmountLabel = estimatedAmountLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The method title (textView_payment_method), as the select-method dialog names it. */
    public final WellarenTextView getAmountView() {
        // Despite its name, this returns infoView, not a view of the amount bar.
        return infoView;
    }

    public final CoordinatorLayout getCoordinatorContent() {
        return contentContainer;
    }

    /** The bottom bar, under the names the dialog and its margin updater use. */
    public final AmountBinding getHeaderBinding() {
        return layoutAmountGroup;
    }

    public final AmountBinding getBottomBar() {
        return layoutAmountGroup;
    }

    public final NestedScrollView getBottomsheetBehavior() {
        // Returns the scroll view itself, not a behavior object.
        return scrollView;
    }
}

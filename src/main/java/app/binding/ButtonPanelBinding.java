/*
 * Holds the views of a panel with an action button, an icon, title and text lines, and a nested
 * transaction-detail binding. The caller passes every one of them ready-made; nothing here looks
 * views up or checks them, so each field is exactly what the constructor received.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import vn.wellaren.core.widget.WellarenButton;
import vn.wellaren.core.widget.WellarenImageView;
import vn.wellaren.core.widget.WellarenTextView;

public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final WellarenButton actionButton;
    public final WellarenImageView iconView;
    /**
     * A nested binding, not a view; its own getRoot gives the detail block's root view.
     */
    public final TransactionDetailBinding layoutTransactionDetail;
    public final WellarenTextView titleView;
    public final WellarenTextView subtitleView;
    public final WellarenTextView infoView;
    public final WellarenTextView footerView;

    public ButtonPanelBinding(LinearLayout rootView,
            WellarenButton actionButton,
            WellarenImageView iconView,
            TransactionDetailBinding layoutTransactionDetail,
            WellarenTextView titleView,
            WellarenTextView subtitleView,
            WellarenTextView infoView,
            WellarenTextView footerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.layoutTransactionDetail = layoutTransactionDetail;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

package app.binding;

import android.widget.RelativeLayout;
import androidx.appcompat.widget.Toolbar;

import vn.wellaren.core.widget.WellarenImageView;

/**
 * Views of the bank transfer activity (activity_pay_transfer): its toolbar and back button; the
 * transfer screen goes in its fragment_container.
 */
public final class ActivityPayTransferBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final WellarenImageView backButton;
    public final Toolbar toolbar;

    public ActivityPayTransferBinding(RelativeLayout rootView, WellarenImageView backButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbar = toolbar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * Inflates the payment status dialog's layout and binds its close button, message and
 * remaining-time views. inflate looks the three views up one at a time and builds the binding only
 * when all of them are found; the first missing one ends the lookup with a NullPointerException
 * that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.payment.IdResources;
import app.payment.LayoutResources;
import vn.wellaren.core.widget.WellarenButton;
import vn.wellaren.core.widget.WellarenTextView;

/**
 * View binding of dialog_payment_status, the screen that waits for a payment's status: the
 * message (tv_message), the remaining time (tv_remaining_time) and the close button.
 */
public final class PaymentStatusBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final WellarenButton closeButton;
    public final WellarenTextView subTitle;
    public final WellarenTextView timeout;

    public PaymentStatusBinding(LinearLayout rootView,
            WellarenButton closeButton,
            WellarenTextView subTitle,
            WellarenTextView timeout) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.subTitle = subTitle;
        this.timeout = timeout;
    }

    public static PaymentStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand, so the returned root is always the
        // inflated view itself, never the parent.
        View root = layoutInflater.inflate(LayoutResources.dialog_payment_status, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        // id always holds the id being looked up, so after a failed lookup it still names the
        // missing view.
        int id = IdResources.btn_close;
        WellarenButton closeButton = (WellarenButton) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (closeButton != null) {
            id = IdResources.tv_message;
            WellarenTextView subTitle = (WellarenTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (subTitle != null) {
                id = IdResources.tv_remaining_time;
                WellarenTextView timeout = (WellarenTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (timeout != null) {
                    // The root cast needs the layout's top view to be a LinearLayout.
                    return new PaymentStatusBinding((LinearLayout) root, closeButton, subTitle, timeout);
                }
            }
        }
        // Reached only when a lookup returned null: if tv_message is missing, id still holds
        // IdResources.tv_message, and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

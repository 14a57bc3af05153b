/*
 * Inflates the payment web page layout and binds its card container, progress bar and web view.
 * inflate builds the view tree and adds it to the parent when asked. It then finds each required
 * view by ID in turn. The first missing view raises a NullPointerException naming its resource;
 * otherwise the binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.payment.IdResources;
import app.payment.LayoutResources;

public final class PaymentWebBinding implements androidx.viewbinding.ViewBinding {
    public final RelativeLayout rootView;
    public final CardView cardContainer;
    public final ProgressBar progress;
    public final WebView webView;

    public PaymentWebBinding(RelativeLayout rootView,
            CardView cardContainer,
            ProgressBar progress,
            WebView webView) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.progress = progress;
        this.webView = webView;
    }

    public static PaymentWebBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView lets the method keep the
        // layout's own root, whereas attaching during inflate would return the parent.
        View root = layoutInflater.inflate(LayoutResources.fragment_payment_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        id = IdResources.card_view_container;
        // The lookups search under the inflated root, so they work whether or not it was attached.
        CardView cardContainer = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (cardContainer != null) {
            id = IdResources.progress;
            ProgressBar progress = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
            if (progress != null) {
                id = IdResources.web_view;
                WebView webView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
                if (webView != null) {
                    // The root must be a RelativeLayout for this cast to succeed.
                    return new PaymentWebBinding((RelativeLayout) root,
                            cardContainer,
                            progress,
                            webView);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

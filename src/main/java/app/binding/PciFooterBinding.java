/*
 * Binds the PCI footer layout, whose root is a FrameLayout. bind checks that the logo image and
 * the PCI DSS label exist, then keeps only the root. A missing view raises a NullPointerException
 * carrying that view's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import app.payment.IdResources;
import vn.wellaren.core.widget.WellarenImageView;
import vn.wellaren.core.widget.WellarenTextView;

public final class PciFooterBinding implements androidx.viewbinding.ViewBinding {
    public final FrameLayout rootView;

    public PciFooterBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    public static PciFooterBinding bind(View rootView) {
        int id;
        id = IdResources.imageView_logo;
        WellarenImageView logoView = (WellarenImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (logoView != null) {
            id = IdResources.textView_pci_dss;
            WellarenTextView pciDssLabel = (WellarenTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pciDssLabel != null) {
                // The two child views are checked but not stored in the binding.
                return new PciFooterBinding((FrameLayout) rootView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}

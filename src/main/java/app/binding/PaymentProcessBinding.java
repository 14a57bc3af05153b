package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import vn.wellaren.core.widget.WellarenButton;

/**
 * View binding of fragment_customer_info (built by CustomerInfoBindingInflater), the screen that
 * processes a payment: the error message and the retry button, under the names
 * PaymentProcessFragment reads. The root is also the content it shows once loaded.
 */
public final class PaymentProcessBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;
    public final WellarenButton btnNext;
    public final LinearLayout rootView;
    public final AppCompatTextView tvError;

    public PaymentProcessBinding(LinearLayout root, WellarenButton btnNext, LinearLayout rootView,
            AppCompatTextView tvError) {
        this.root = root;
        this.btnNext = btnNext;
        this.rootView = rootView;
        this.tvError = tvError;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

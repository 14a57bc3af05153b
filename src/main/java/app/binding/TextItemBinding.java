/*
 * Holds one text item whose root is a FrameLayout for variant 0 or, for any other variant, a view
 * cast to AppCompatTextView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextItemBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    public final View rootView;
    public final AppCompatTextView itemTextView;

    public TextItemBinding(View rootView, AppCompatTextView itemTextView, int variant) {
        // The variant must match the root's type: any value other than 0 requires rootView to be
        // an AppCompatTextView, or getRoot throws ClassCastException.
        this.variant = variant;
        this.rootView = rootView;
        this.itemTextView = itemTextView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (FrameLayout) rootView;
            default:
                return (AppCompatTextView) rootView;
        }
    }
}

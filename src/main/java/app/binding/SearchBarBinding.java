/*
 * Holds the views of a search bar or a similar row in shared slots, with variant recording which
 * of two constructors filled them. Variant 0 has a LinearLayout root with a clearable input, a
 * clear button, an input container and a list. Variant 1 uses a ConstraintLayout as its root,
 * stored in llEdittext, and puts a button in the text slot. getRoot switches between the two roots
 * accordingly.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import vn.wellaren.core.widget.ClearableEditText;
import vn.wellaren.core.widget.WellarenButton;

public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    public final LinearLayout rootView;
    public final WellarenButton btnClearText;
    /**
     * Typed TextView so that both variant 0's ClearableEditText and variant 1's AppCompatButton
     * fit.
     */
    public final TextView editSearch;
    public final ViewGroup llEdittext;
    public final View recyclerView;

    public SearchBarBinding(LinearLayout rootView,
            WellarenButton btnClearText,
            ClearableEditText editSearch,
            LinearLayout llEdittext,
            RecyclerView recyclerView) {
        this.variant = 0;
        this.rootView = rootView;
        this.btnClearText = btnClearText;
        this.editSearch = editSearch;
        this.llEdittext = llEdittext;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                // Every variant other than 0 uses llEdittext as the root, cast to
                // ConstraintLayout.
                return (ConstraintLayout) llEdittext;
        }
    }

    public SearchBarBinding(ConstraintLayout llEdittext,
            AppCompatButton editSearch,
            WellarenButton btnClearText,
            View recyclerView,
            LinearLayout rootView) {
        this.variant = 1;
        this.llEdittext = llEdittext;
        this.editSearch = editSearch;
        this.btnClearText = btnClearText;
        this.recyclerView = recyclerView;
        this.rootView = rootView;
    }
}

/*
 * Binds the dropdown body layout of the PowerSpinner library, or another layout with the same
 * slots, recording the source in variant. inflate builds the library layout with no parent and
 * requires its recyclerView. It stores the FrameLayout root as both rootView and containerView, as
 * variant 2. getRoot casts rootView by variant, and the bank list getters cast the two View slots.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class PowerSpinnerBinding implements androidx.viewbinding.ViewBinding {
    // Which of the layouts sharing this class the binding was built for.
    public final int variant;
    public final ViewGroup rootView;
    public final View containerView;
    public final View recyclerView;

    public PowerSpinnerBinding(ViewGroup rootView, View containerView, View recyclerView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.containerView = containerView;
        this.recyclerView = recyclerView;
    }

    public static PowerSpinnerBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the XML root's layout params are not applied during inflation.
        View root = layoutInflater.inflate(com.skydoves.powerspinner.R.layout.powerspinner_layout_body, null, false);
        FrameLayout rootLayout = (FrameLayout) root;
        int id;
        id = com.skydoves.powerspinner.R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (recyclerView != null) {
            // The same FrameLayout fills both rootView and containerView.
            return new PowerSpinnerBinding(rootLayout, rootLayout, recyclerView, 2);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }

    // The card input screen's names for the bank list.

    public final LinearLayout getBankListContainer() {
        // Works only where containerView holds a LinearLayout; inflate puts a FrameLayout there,
        // and for that binding this cast throws ClassCastException.
        return (LinearLayout) containerView;
    }

    public final RecyclerView getBankRecyclerView() {
        return (RecyclerView) recyclerView;
    }
}

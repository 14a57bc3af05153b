/*
 * View binding for the activity_directions layout, which exposes no child views and only wraps its
 * LinearLayout root.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityDirectionsBinding implements ViewBinding
{
    private final LinearLayout rootView;

    private ActivityDirectionsBinding(LinearLayout rootView)
    {
        this.rootView = rootView;
    }

    /**
     * With no child lookups, the only checks are the explicit null test, which throws a
     * NullPointerException labelled rootView, and the cast, which throws ClassCastException unless
     * the root is a LinearLayout.
     */
    public static ActivityDirectionsBinding bind(View rootView)
    {
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        return new ActivityDirectionsBinding((LinearLayout) rootView);
    }

    public static ActivityDirectionsBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityDirectionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent)
    {
        // Inflated unattached and added afterwards only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_directions, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot()
    {
        return rootView;
    }
}

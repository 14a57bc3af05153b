/*
 * View binding for the activity_indoor_2 layout that wraps only its ConstraintLayout root and
 * exposes no child views.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityIndoor2Binding implements ViewBinding
{
    private final ConstraintLayout rootView;

    private ActivityIndoor2Binding(ConstraintLayout rootView)
    {
        this.rootView = rootView;
    }

    /**
     * A null root throws a NullPointerException labelled rootView; any root that is not a
     * ConstraintLayout throws ClassCastException at the cast.
     */
    public static ActivityIndoor2Binding bind(View rootView)
    {
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        return new ActivityIndoor2Binding((ConstraintLayout) rootView);
    }

    public static ActivityIndoor2Binding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityIndoor2Binding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent)
    {
        // Never attached by the inflater itself; addView does it afterwards when attachToParent is
        // true, so parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_indoor_2, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return rootView;
    }
}

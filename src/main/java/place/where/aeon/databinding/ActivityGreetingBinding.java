/*
 * View binding for the activity_greeting layout that exposes no child views, only the
 * CoordinatorLayout root.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityGreetingBinding implements ViewBinding
{
    private final CoordinatorLayout rootView;

    private ActivityGreetingBinding(CoordinatorLayout rootView)
    {
        this.rootView = rootView;
    }

    /**
     * Nothing is looked up, so the only failures are the explicit null check on rootView and a
     * ClassCastException if the root is not a CoordinatorLayout.
     */
    public static ActivityGreetingBinding bind(View rootView)
    {
        if (rootView == null)
        {
            throw new NullPointerException("rootView");
        }

        return new ActivityGreetingBinding((CoordinatorLayout) rootView);
    }

    public static ActivityGreetingBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityGreetingBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent)
    {
        // Attachment happens after inflation through addView, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_greeting, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot()
    {
        return rootView;
    }
}

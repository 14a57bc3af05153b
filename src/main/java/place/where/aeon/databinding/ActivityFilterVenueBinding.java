/*
 * View binding for the activity_filter_venue layout, exposing its RelativeLayout root and a
 * required AppBarLayout child with id appbar_layout.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import place.where.aeon.R;

public final class ActivityFilterVenueBinding implements ViewBinding
{
    private final RelativeLayout rootView;

    public final AppBarLayout appbarLayout;

    private ActivityFilterVenueBinding(RelativeLayout rootView,
                                       AppBarLayout appbarLayout)
    {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
    }

    /**
     * Only appbar_layout is required; when it is absent the method resolves that id's resource
     * name and throws a NullPointerException instead of returning a partial binding. A root that
     * is not a RelativeLayout fails at the cast.
     */
    public static ActivityFilterVenueBinding bind(View rootView)
    {
        int id = R.id.appbar_layout;
        AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appbarLayout != null)
        {
            return new ActivityFilterVenueBinding((RelativeLayout) rootView, appbarLayout);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static ActivityFilterVenueBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityFilterVenueBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent)
    {
        // Inflated with attachToParent false and attached by hand afterwards; a true flag with a
        // null parent throws NullPointerException from addView.
        View root = inflater.inflate(R.layout.activity_filter_venue, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot()
    {
        return rootView;
    }
}

/*
 * View binding for the activity_basic_webview layout, exposing its CoordinatorLayout root and the
 * single required Toolbar child. inflate creates the view tree and delegates to bind, which fails
 * with a NullPointerException naming the toolbar id if that child is missing.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityBasicWebviewBinding implements ViewBinding
{
    private final CoordinatorLayout rootView;

    public final Toolbar toolbar;

    private ActivityBasicWebviewBinding(CoordinatorLayout rootView,
                                        Toolbar toolbar)
    {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    /**
     * The root passed in must be a CoordinatorLayout; only the toolbar is looked up, so other
     * children of the layout are not checked.
     */
    public static ActivityBasicWebviewBinding bind(View rootView)
    {
        int id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null)
        {
            return new ActivityBasicWebviewBinding((CoordinatorLayout) rootView, toolbar);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static ActivityBasicWebviewBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityBasicWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent)
    {
        // Passing false to the inflater and calling addView only when asked keeps one path for
        // both cases; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_basic_webview, parent, false);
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

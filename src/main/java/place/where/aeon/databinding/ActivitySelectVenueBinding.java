/*
 * Binds the activity_select_venue layout, whose only named view is its CoordinatorLayout root.
 * That root is therefore exposed twice, privately through getRoot and publicly as
 * selectVenueRootView. Both inflate overloads end in bind.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivitySelectVenueBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  public final CoordinatorLayout selectVenueRootView;

  private ActivitySelectVenueBinding(CoordinatorLayout rootView,
      CoordinatorLayout selectVenueRootView) {
    this.rootView = rootView;
    this.selectVenueRootView = selectVenueRootView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectVenueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectVenueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_venue, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectVenueBinding bind(View rootView) {
    // An explicit null check is needed here because no child lookup would dereference a null root.
    // Without it, the casts below would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because this named view is the root itself.
    CoordinatorLayout selectVenueRootView = (CoordinatorLayout) rootView;

    return new ActivitySelectVenueBinding((CoordinatorLayout) rootView, selectVenueRootView);
  }
}

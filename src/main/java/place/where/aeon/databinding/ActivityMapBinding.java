/*
 * Binds the activity_map layout, whose only required child is the fragment_place FrameLayout.
 * inflate hands the inflated root to bind, which either returns a holder with that container and
 * the RelativeLayout root or throws a NullPointerException naming the missing ID.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityMapBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout fragmentPlace;

  private ActivityMapBinding(RelativeLayout rootView, FrameLayout fragmentPlace) {
    this.rootView = rootView;
    this.fragmentPlace = fragmentPlace;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only for layout parameters; addView needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMapBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.fragment_place;
      FrameLayout fragmentPlace = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, any failure here always reports fragment_place; the root cast to
      // RelativeLayout happens only after this check passes.
      if (fragmentPlace == null) {
        break missingId;
      }

      return new ActivityMapBinding((RelativeLayout) rootView, fragmentPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an outdoor view layout with no required children, so only its CoordinatorLayout root is
 * exposed.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class FragmentOutdoorViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private FragmentOutdoorViewBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutdoorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutdoorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_outdoor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutdoorViewBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
    return new FragmentOutdoorViewBinding((CoordinatorLayout) rootView);
  }
}

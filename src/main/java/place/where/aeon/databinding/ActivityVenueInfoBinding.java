/*
 * Binds the activity_venue_info layout, a RelativeLayout root with no child views looked up, so
 * the object holds just that root. Both inflate overloads end in bind, which does the null check
 * and the cast before the private constructor stores the view.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityVenueInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityVenueInfoBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVenueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so a non-null parent only supplies LayoutParams;
    // attaching is the separate step below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_venue_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVenueInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityVenueInfoBinding((RelativeLayout) rootView);
  }
}

/*
 * Binds the activity_setting layout to a RelativeLayout root and its one required AppBarLayout
 * child. inflate hands the new root to bind, which looks up the child and throws a
 * NullPointerException naming its ID when it is absent. A root of another type fails the cast with
 * ClassCastException.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import place.where.aeon.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySettingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * A Material components AppBarLayout. The layout must declare this child as that class or a
   * subclass for the cast in bind to pass.
   */
  public final AppBarLayout appbarLayout;

  private ActivitySettingBinding(RelativeLayout rootView,
      AppBarLayout appbarLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // The root is attached only here, so a null parent with attachToParent true throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    int id;
    // A break skips the constructor call and falls through to the throw, with id set to
    // appbar_layout.
    missingId: {
      id = R.ViewIds.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, appbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName rather than the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_sign_up layout, which exposes no named children, so the binding holds only
 * its CoordinatorLayout root. Both inflate overloads end in bind.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivitySignUpBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  private ActivitySignUpBinding(CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySignUpBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // Attachment happens only through addView, so a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySignUpBinding bind(View rootView) {
    // Explicit null check, since a null root would otherwise pass the cast and no child lookup
    // would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySignUpBinding((CoordinatorLayout) rootView);
  }
}

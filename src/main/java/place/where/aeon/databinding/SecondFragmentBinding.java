/*
 * Wraps the second_fragment layout in a binding that exposes only its RelativeLayout root; no
 * child views are looked up.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class SecondFragmentBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private SecondFragmentBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SecondFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SecondFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent manually; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.second_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SecondFragmentBinding bind(View rootView) {
    // Explicit null check, because there is no child lookup to fail first and casting null would
    // succeed, yielding a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SecondFragmentBinding((RelativeLayout) rootView);
  }
}

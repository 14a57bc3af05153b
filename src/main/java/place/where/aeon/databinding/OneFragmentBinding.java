/*
 * Wraps the root RelativeLayout of the one_fragment layout; the layout exposes no child views, so
 * bind only checks and casts the root, and the inflate overloads create the view tree and pass it
 * to bind.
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

/**
 * An {@link a_2} for the layout labeled "one_fragment.xml".
 */
@SuppressWarnings("unused")
public final class OneFragmentBinding implements ViewBinding {

  private final RelativeLayout rootView;

  private OneFragmentBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attachment happens through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.one_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneFragmentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OneFragmentBinding((RelativeLayout) rootView);
  }
}

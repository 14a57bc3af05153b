/*
 * Wraps the layout_button_share layout, whose root is a single ImageView that also serves as the
 * share button. No child lookup is done: bind checks the view for null and then exposes the same
 * object through both getRoot and indoorShareBtn. A root of any other type fails the ImageView
 * cast with ClassCastException.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class LayoutButtonShareBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView indoorShareBtn;

  private LayoutButtonShareBinding(@NonNull ImageView rootView, @NonNull ImageView indoorShareBtn) {
    this.rootView = rootView;
    this.indoorShareBtn = indoorShareBtn;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_button_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonShareBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button and the root are one view, so both fields point to the same object.
    ImageView indoorShareBtn = (ImageView) rootView;
    return new LayoutButtonShareBinding((ImageView) rootView, indoorShareBtn);
  }
}

/*
 * Wraps the text_bubble_where_place layout, a LinearLayout with one TextView, in a typed field.
 * With a single child to find, bind needs no running id: it looks the view up once and either
 * builds the binding or throws naming that ID.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class TextBubbleWherePlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private TextBubbleWherePlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBubbleWherePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBubbleWherePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching by hand keeps the returned view the layout root,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.text_bubble_where_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBubbleWherePlaceBinding bind(@NonNull View rootView) {
    TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.text);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.ViewIds.text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new TextBubbleWherePlaceBinding((LinearLayout) rootView, text);
  }
}

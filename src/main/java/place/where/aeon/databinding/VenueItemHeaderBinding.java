/*
 * Wraps the venue_item_header layout, a LinearLayout holding one title TextView, in a typed field.
 * bind looks that single view up directly, without a running id, and builds the binding or throws
 * naming titleTextView.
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

public final class VenueItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTextView;

  private VenueItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the header root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params. Attaching by hand keeps the returned view the header root,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.venue_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueItemHeaderBinding bind(@NonNull View rootView) {
    TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.titleTextView);
    if (titleTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.ViewIds.titleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new VenueItemHeaderBinding((LinearLayout) rootView, titleTextView);
  }
}

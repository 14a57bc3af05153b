/*
 * Wraps the simple_venue_type_item layout, a RelativeLayout holding an icon ImageView and a
 * TextView, in typed fields. Both inflate overloads end in bind, which finds each required child
 * by ID and either builds the binding or throws naming the first view it could not find.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class SimpleVenueTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView venueTypeItemIcon;

  @NonNull
  public final TextView venueTypeItemText;

  private SimpleVenueTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView venueTypeItemIcon, @NonNull TextView venueTypeItemText) {
    this.rootView = rootView;
    this.venueTypeItemIcon = venueTypeItemIcon;
    this.venueTypeItemText = venueTypeItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleVenueTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleVenueTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root instead of parent, and
    // parent only lends layout params. Attaching happens here by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.simple_venue_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleVenueTypeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The icon is looked up before the text, so when both are absent the break after the first
    // lookup reports the icon and the text is never checked.
    missingId: {
      id = R.ViewIds.venue_type_item_icon;
      ImageView venueTypeItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (venueTypeItemIcon == null) {
        break missingId;
      }

      id = R.ViewIds.venue_type_item_text;
      TextView venueTypeItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueTypeItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed in is not a RelativeLayout.
      return new SimpleVenueTypeItemBinding((RelativeLayout) rootView, venueTypeItemIcon,
          venueTypeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

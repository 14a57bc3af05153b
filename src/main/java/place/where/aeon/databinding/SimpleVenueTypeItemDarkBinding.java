/*
 * Wraps the simple_venue_type_item_dark layout in typed fields, with the same RelativeLayout root,
 * icon ImageView and TextView as SimpleVenueTypeItemBinding, looked up by the same view IDs.
 * Inflating and binding follow the same path: inflate feeds bind, which builds the binding or
 * throws on the first missing view.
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

public final class SimpleVenueTypeItemDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView venueTypeItemIcon;

  @NonNull
  public final TextView venueTypeItemText;

  private SimpleVenueTypeItemDarkBinding(@NonNull RelativeLayout rootView,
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
  public static SimpleVenueTypeItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleVenueTypeItemDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, not parent. The manual addView
    // below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.simple_venue_type_item_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleVenueTypeItemDarkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With only the text view missing, the icon lookup passes and the break after the second
    // lookup reports venue_type_item_text.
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

      return new SimpleVenueTypeItemDarkBinding((RelativeLayout) rootView, venueTypeItemIcon,
          venueTypeItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the venue_item layout in typed fields: a LinearLayout root holding a divider, a
 * download-status layout, address, distance, info and name TextViews, a circular avatar, a
 * location ImageButton and a sub-floor layout. inflate creates the views and passes the root to
 * bind, which resolves the nine children in a fixed order. The first missing child ends the lookup
 * and is named in a NullPointerException, so a binding exists only when all nine were found.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class VenueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout downloadVenueStatusLayout;

  @NonNull
  public final TextView venueItemAddress;

  @NonNull
  public final CircleImageView venueItemAvatar;

  @NonNull
  public final TextView venueItemDistance;

  @NonNull
  public final TextView venueItemInfo;

  @NonNull
  public final ImageButton venueItemLocation;

  @NonNull
  public final TextView venueItemName;

  @NonNull
  public final LinearLayout venueSubFloorLayout;

  private VenueItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout downloadVenueStatusLayout, @NonNull TextView venueItemAddress,
      @NonNull CircleImageView venueItemAvatar, @NonNull TextView venueItemDistance,
      @NonNull TextView venueItemInfo, @NonNull ImageButton venueItemLocation,
      @NonNull TextView venueItemName, @NonNull LinearLayout venueSubFloorLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.downloadVenueStatusLayout = downloadVenueStatusLayout;
    this.venueItemAddress = venueItemAddress;
    this.venueItemAvatar = venueItemAvatar;
    this.venueItemDistance = venueItemDistance;
    this.venueItemInfo = venueItemInfo;
    this.venueItemLocation = venueItemLocation;
    this.venueItemName = venueItemName;
    this.venueSubFloorLayout = venueSubFloorLayout;
  }

  /**
   * Returns the LinearLayout root under its own type, so callers need no cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the item root rather than parent. parent only lends
    // layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.venue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With venue_item_avatar and venue_item_name both missing, divider, status layout and address
    // pass, the avatar lookup breaks out, and the name is never looked up.
    missingId: {
      id = R.ViewIds.divider;
      // The divider is kept as a plain View, so any view type with this ID is accepted without a
      // cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.download_venue_status_layout;
      LinearLayout downloadVenueStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadVenueStatusLayout == null) {
        break missingId;
      }

      id = R.ViewIds.venue_item_address;
      TextView venueItemAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueItemAddress == null) {
        break missingId;
      }

      id = R.ViewIds.venue_item_avatar;
      CircleImageView venueItemAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (venueItemAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.venue_item_distance;
      TextView venueItemDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueItemDistance == null) {
        break missingId;
      }

      id = R.ViewIds.venue_item_info;
      TextView venueItemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueItemInfo == null) {
        break missingId;
      }

      id = R.ViewIds.venue_item_location;
      ImageButton venueItemLocation = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (venueItemLocation == null) {
        break missingId;
      }

      id = R.ViewIds.venue_item_name;
      TextView venueItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueItemName == null) {
        break missingId;
      }

      id = R.ViewIds.venue_sub_floor_layout;
      LinearLayout venueSubFloorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (venueSubFloorLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VenueItemBinding((LinearLayout) rootView, divider, downloadVenueStatusLayout,
          venueItemAddress, venueItemAvatar, venueItemDistance, venueItemInfo, venueItemLocation,
          venueItemName, venueSubFloorLayout);
    }
    // getResourceName maps the numeric ID to its package-qualified name for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

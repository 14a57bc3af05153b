/*
 * Inflates or wraps the indoor_menu_popup layout and keeps typed references to its LinearLayout
 * root and three LinearLayout entries. inflate builds the tree and passes it to bind, which finds
 * the three entries by id and constructs the holder only when all of them exist. No state beyond
 * the final references is kept, and the holder attaches no listeners.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class IndoorMenuPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout indoorMenuPopupChangeVenue;

  @NonNull
  public final LinearLayout indoorMenuPopupShareFacebook;

  @NonNull
  public final LinearLayout indoorMenuPopupVenueInfo;

  private IndoorMenuPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout indoorMenuPopupChangeVenue,
      @NonNull LinearLayout indoorMenuPopupShareFacebook,
      @NonNull LinearLayout indoorMenuPopupVenueInfo) {
    this.rootView = rootView;
    this.indoorMenuPopupChangeVenue = indoorMenuPopupChangeVenue;
    this.indoorMenuPopupShareFacebook = indoorMenuPopupShareFacebook;
    this.indoorMenuPopupVenueInfo = indoorMenuPopupVenueInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoorMenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoorMenuPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the flag below, not the inflater, decides whether
    // it joins parent. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.indoor_menu_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoorMenuPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go change_venue, then share_facebook, then venue_info. The first one that returns
    // null ends the block with id left at that entry's id, and later entries are not searched.
    missingId: {
      id = R.id.indoor_menu_popup_change_venue;
      LinearLayout indoorMenuPopupChangeVenue =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indoorMenuPopupChangeVenue == null) {
        break missingId;
      }

      id = R.id.indoor_menu_popup_share_facebook;
      LinearLayout indoorMenuPopupShareFacebook =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indoorMenuPopupShareFacebook == null) {
        break missingId;
      }

      id = R.id.indoor_menu_popup_venue_info;
      LinearLayout indoorMenuPopupVenueInfo =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indoorMenuPopupVenueInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all children are found. A root of
      // another type is therefore reported by ClassCastException, not by the missing-id message.
      return new IndoorMenuPopupBinding((LinearLayout) rootView, indoorMenuPopupChangeVenue,
          indoorMenuPopupShareFacebook, indoorMenuPopupVenueInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the venue_info_window layout in typed fields: a LinearLayout root holding city and name
 * TextViews and five nested LinearLayouts for content, detail, from, to and indoor parts. inflate
 * creates the views and hands the root to bind, which looks up all seven children in a fixed
 * order. It stops at the first that is absent and throws naming it; otherwise it builds the
 * binding. Every field is non-null once construction succeeds, so callers can use them without
 * checks.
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

public final class VenueInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView venueInfoCity;

  @NonNull
  public final LinearLayout venueInfoContentLayout;

  @NonNull
  public final LinearLayout venueInfoDetailLayout;

  @NonNull
  public final LinearLayout venueInfoFromLayout;

  @NonNull
  public final LinearLayout venueInfoIndoorLayout;

  @NonNull
  public final TextView venueInfoName;

  @NonNull
  public final LinearLayout venueInfoToLayout;

  private VenueInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView venueInfoCity,
      @NonNull LinearLayout venueInfoContentLayout, @NonNull LinearLayout venueInfoDetailLayout,
      @NonNull LinearLayout venueInfoFromLayout, @NonNull LinearLayout venueInfoIndoorLayout,
      @NonNull TextView venueInfoName, @NonNull LinearLayout venueInfoToLayout) {
    this.rootView = rootView;
    this.venueInfoCity = venueInfoCity;
    this.venueInfoContentLayout = venueInfoContentLayout;
    this.venueInfoDetailLayout = venueInfoDetailLayout;
    this.venueInfoFromLayout = venueInfoFromLayout;
    this.venueInfoIndoorLayout = venueInfoIndoorLayout;
    this.venueInfoName = venueInfoName;
    this.venueInfoToLayout = venueInfoToLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VenueInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the window root instead of parent, which only lends
    // layout params. The addView below attaches it and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.venue_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VenueInfoWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups go city, content, detail, from, indoor, name, to. With venue_info_from_layout and
    // venue_info_to_layout both missing, the fourth lookup ends the block and only the from layout
    // is reported.
    missingId: {
      id = R.ViewIds.venue_info_city;
      TextView venueInfoCity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueInfoCity == null) {
        break missingId;
      }

      id = R.ViewIds.venue_info_content_layout;
      LinearLayout venueInfoContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (venueInfoContentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.venue_info_detail_layout;
      LinearLayout venueInfoDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (venueInfoDetailLayout == null) {
        break missingId;
      }

      id = R.ViewIds.venue_info_from_layout;
      LinearLayout venueInfoFromLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (venueInfoFromLayout == null) {
        break missingId;
      }

      id = R.ViewIds.venue_info_indoor_layout;
      LinearLayout venueInfoIndoorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (venueInfoIndoorLayout == null) {
        break missingId;
      }

      id = R.ViewIds.venue_info_name;
      TextView venueInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueInfoName == null) {
        break missingId;
      }

      id = R.ViewIds.venue_info_to_layout;
      LinearLayout venueInfoToLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (venueInfoToLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VenueInfoWindowBinding((LinearLayout) rootView, venueInfoCity,
          venueInfoContentLayout, venueInfoDetailLayout, venueInfoFromLayout, venueInfoIndoorLayout,
          venueInfoName, venueInfoToLayout);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name so the message
    // is readable. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the map_title layout: a RelativeLayout root that doubles as headerControlBar, plus two
 * LinearLayouts for the search-venue and venue-name content. bind takes the root directly for the
 * header field, then looks up the two content containers in order. Both must exist for an instance
 * to be built. The inflate overloads create the view tree and may add it to a parent first.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class MapTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headerControlBar;

  @NonNull
  public final LinearLayout mapTitleSearchVenueContent;

  @NonNull
  public final LinearLayout mapTitleVenueNameContent;

  private MapTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerControlBar,
      @NonNull LinearLayout mapTitleSearchVenueContent,
      @NonNull LinearLayout mapTitleVenueNameContent) {
    this.rootView = rootView;
    this.headerControlBar = headerControlBar;
    this.mapTitleSearchVenueContent = mapTitleSearchVenueContent;
    this.mapTitleVenueNameContent = mapTitleVenueNameContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The header bar is the root itself, so it needs no lookup and can never trigger the
      // missing-view error. getRoot and headerControlBar therefore return the same object, and a
      // non-RelativeLayout root throws ClassCastException here.
      RelativeLayout headerControlBar = (RelativeLayout) rootView;

      // Search content is checked before venue-name content, so if both are missing the error
      // names map_title_search_venue_content.
      id = R.id.map_title_search_venue_content;
      LinearLayout mapTitleSearchVenueContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapTitleSearchVenueContent == null) {
        break missingId;
      }

      id = R.id.map_title_venue_name_content;
      LinearLayout mapTitleVenueNameContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapTitleVenueNameContent == null) {
        break missingId;
      }

      return new MapTitleBinding((RelativeLayout) rootView, headerControlBar,
          mapTitleSearchVenueContent, mapTitleVenueNameContent);
    }
    // Only reached through a break, with id still set to the container whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

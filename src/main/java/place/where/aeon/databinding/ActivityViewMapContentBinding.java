/*
 * Binds the activity_view_map_content layout: a CoordinatorLayout root holding a search view, a
 * result list, a title and two RelativeLayout containers. Both inflate overloads feed the new tree
 * to bind. bind finds every child by id and either builds the binding with all of them or throws
 * naming the first one missing, so a binding's public fields are never null.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.arlib.floatingsearchview.FloatingSearchView;

import place.where.aeon.R;

public final class ActivityViewMapContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final RecyclerView searchVenueResultsList;

  @NonNull
  public final TextView searchVenueTitle;

  @NonNull
  public final RelativeLayout viewMapSearchContentLayout;

  @NonNull
  public final RelativeLayout viewMapSearchViewLayout;

  private ActivityViewMapContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingSearchView floatingSearchView,
      @NonNull RecyclerView searchVenueResultsList, @NonNull TextView searchVenueTitle,
      @NonNull RelativeLayout viewMapSearchContentLayout,
      @NonNull RelativeLayout viewMapSearchViewLayout) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.searchVenueResultsList = searchVenueResultsList;
    this.searchVenueTitle = searchVenueTitle;
    this.viewMapSearchContentLayout = viewMapSearchContentLayout;
    this.viewMapSearchViewLayout = viewMapSearchViewLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewMapContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewMapContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so a non-null parent only supplies LayoutParams; attaching
    // happens in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_map_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewMapContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block so that after a break it still holds the id whose lookup
    // failed. For example, if the search view and result list are found but the title is not, id
    // stays at R.id.search_venue_title and the thrown message names that entry.
    missingId: {
      id = R.id.floating_search_view;
      // findChildViewById looks only below rootView, not at rootView itself; a view with this id
      // but another class fails the cast with ClassCastException instead of the missing-id
      // message.
      FloatingSearchView floatingSearchView = (FloatingSearchView) ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.search_venue_results_list;
      RecyclerView searchVenueResultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueResultsList == null) {
        break missingId;
      }

      id = R.id.search_venue_title;
      TextView searchVenueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueTitle == null) {
        break missingId;
      }

      id = R.id.view_map_search_content_layout;
      RelativeLayout viewMapSearchContentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMapSearchContentLayout == null) {
        break missingId;
      }

      id = R.id.view_map_search_view_layout;
      RelativeLayout viewMapSearchViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMapSearchViewLayout == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root class is reported only once all five children
      // were found.
      return new ActivityViewMapContentBinding((CoordinatorLayout) rootView, floatingSearchView,
          searchVenueResultsList, searchVenueTitle, viewMapSearchContentLayout,
          viewMapSearchViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

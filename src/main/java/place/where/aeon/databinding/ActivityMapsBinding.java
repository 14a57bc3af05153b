/*
 * Binds the activity_maps layout, whose CoordinatorLayout root holds a map view, a floor picker
 * list, a header, a sliding panel with its drag view, and an included search section. bind
 * resolves these in order and wraps the included section in its own SearchPoiViewBinding, so
 * callers reach its views through searchPoiLayout. As in the other bindings, the first missing ID
 * ends the lookups with a NullPointerException naming it.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import place.where.aeon.R;

public final class ActivityMapsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root instead of looking it up.
   */
  public final CoordinatorLayout activityMapsLayout;

  public final LinearLayout dragView;

  public final RecyclerView floorPickerRecycleView;

  public final RelativeLayout header;

  public final MapView mapView;

  /**
   * A nested binding built from the view found at search_poi_layout, rather than a view itself.
   */
  public final SearchPoiViewBinding searchPoiLayout;

  public final SlidingUpPanelLayout slidingLayout;

  private ActivityMapsBinding(CoordinatorLayout rootView,
      CoordinatorLayout activityMapsLayout, LinearLayout dragView,
      RecyclerView floorPickerRecycleView, RelativeLayout header, MapView mapView,
      SearchPoiViewBinding searchPoiLayout, SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.activityMapsLayout = activityMapsLayout;
    this.dragView = dragView;
    this.floorPickerRecycleView = floorPickerRecycleView;
    this.header = header;
    this.mapView = mapView;
    this.searchPoiLayout = searchPoiLayout;
    this.slidingLayout = slidingLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMapsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMapsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMapsBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is cast directly because findChildViewById looks only below the root. No null
      // check applies here, but a root of another type fails with ClassCastException.
      CoordinatorLayout activityMapsLayout = (CoordinatorLayout) rootView;

      id = R.ViewIds.dragView;
      LinearLayout dragView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.ViewIds.floor_picker_recycle_view;
      RecyclerView floorPickerRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (floorPickerRecycleView == null) {
        break missingId;
      }

      id = R.ViewIds.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.ViewIds.search_poi_layout;
      // Found as a plain View and then handed to SearchPoiViewBinding.bind; any exception from
      // that call leaves this method before sliding_layout is looked up.
      View searchPoiLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPoiLayout == null) {
        break missingId;
      }
      SearchPoiViewBinding binding_searchPoiLayout = SearchPoiViewBinding.bind(searchPoiLayout);

      id = R.ViewIds.sliding_layout;
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      // The root object is passed twice: once as rootView and once as activityMapsLayout.
      return new ActivityMapsBinding((CoordinatorLayout) rootView, activityMapsLayout, dragView,
          floorPickerRecycleView, header, mapView, binding_searchPoiLayout, slidingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to twelve views of the content_indoor_view layout under a RelativeLayout
 * root, among them a RecyclerView, a Google Maps MapView, a GoogleMapLayout container and several
 * TextViews and LinearLayouts. inflate builds the tree from R.layout.content_indoor_view and
 * passes it to bind. bind resolves each id in turn and constructs the binding only when every
 * lookup returns a view. Any missing view ends binding with a NullPointerException naming that id.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import place.where.aeon.R;

import where.place.poc.view.handmadeviews.GoogleMapLayout;

public final class ContentIndoorViewBinding implements ViewBinding {
  /**
   * Private root exposed by getRoot; typed as RelativeLayout because bind casts the given view to
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView floorPickerRecycleView;

  /**
   * header is a child RelativeLayout found by id, separate from rootView.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView torreviaTv;

  @NonNull
  public final LinearLayout logoInmapLayout;

  @NonNull
  public final TextView mapCancelDropPin;

  @NonNull
  public final ImageView mapCenterMarker;

  /**
   * Typed as GoogleMapLayout, so the view with id map_relative_layout must be that class or the
   * cast in bind throws.
   */
  @NonNull
  public final GoogleMapLayout mapRelativeLayout;

  @NonNull
  public final TextView mapSelectDropPin;

  @NonNull
  public final LinearLayout mapSelectDropPinLayout;

  /**
   * The binding only stores this MapView; the Maps library expects its owner to forward lifecycle
   * calls such as onCreate and onResume to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayout parkLayout;

  @NonNull
  public final TextView poweredByTv;

  /**
   * Private so that every instance comes from bind with all twelve views already checked.
   */
  private ContentIndoorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView floorPickerRecycleView, @NonNull RelativeLayout header,
      @NonNull TextView torreviaTv, @NonNull LinearLayout logoInmapLayout,
      @NonNull TextView mapCancelDropPin, @NonNull ImageView mapCenterMarker,
      @NonNull GoogleMapLayout mapRelativeLayout, @NonNull TextView mapSelectDropPin,
      @NonNull LinearLayout mapSelectDropPinLayout, @NonNull MapView mapView,
      @NonNull LinearLayout parkLayout, @NonNull TextView poweredByTv) {
    this.rootView = rootView;
    this.floorPickerRecycleView = floorPickerRecycleView;
    this.header = header;
    this.torreviaTv = torreviaTv;
    this.logoInmapLayout = logoInmapLayout;
    this.mapCancelDropPin = mapCancelDropPin;
    this.mapCenterMarker = mapCenterMarker;
    this.mapRelativeLayout = mapRelativeLayout;
    this.mapSelectDropPin = mapSelectDropPin;
    this.mapSelectDropPinLayout = mapSelectDropPinLayout;
    this.mapView = mapView;
    this.parkLayout = parkLayout;
    this.poweredByTv = poweredByTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentIndoorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since it is dereferenced to add the inflated
   * root.
   */
  @NonNull
  public static ContentIndoorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root itself; parent, when given, still
    // supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.content_indoor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentIndoorViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it holds the id that came back null;
    // order only decides which missing view is reported when several are absent.
    missingId: {
      id = R.id.floor_picker_recycle_view;
      RecyclerView floorPickerRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (floorPickerRecycleView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.torrevia_tv;
      TextView torreviaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (torreviaTv == null) {
        break missingId;
      }

      id = R.id.logo_inmap_layout;
      LinearLayout logoInmapLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logoInmapLayout == null) {
        break missingId;
      }

      id = R.id.map_cancel_drop_pin;
      TextView mapCancelDropPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapCancelDropPin == null) {
        break missingId;
      }

      id = R.id.map_center_marker;
      ImageView mapCenterMarker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapCenterMarker == null) {
        break missingId;
      }

      id = R.id.map_relative_layout;
      // The cast runs before the null check, so a view with this id but of another class throws
      // ClassCastException instead of the missing-view error.
      GoogleMapLayout mapRelativeLayout = (GoogleMapLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapRelativeLayout == null) {
        break missingId;
      }

      id = R.id.map_select_drop_pin;
      TextView mapSelectDropPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapSelectDropPin == null) {
        break missingId;
      }

      id = R.id.map_select_drop_pin_layout;
      LinearLayout mapSelectDropPinLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapSelectDropPinLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.park_layout;
      LinearLayout parkLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parkLayout == null) {
        break missingId;
      }

      id = R.id.powered_by_tv;
      TextView poweredByTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poweredByTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded, with arguments in the same order as the
      // constructor's parameters.
      return new ContentIndoorViewBinding((RelativeLayout) rootView, floorPickerRecycleView, header,
          torreviaTv, logoInmapLayout, mapCancelDropPin, mapCenterMarker, mapRelativeLayout,
          mapSelectDropPin, mapSelectDropPinLayout, mapView, parkLayout, poweredByTv);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

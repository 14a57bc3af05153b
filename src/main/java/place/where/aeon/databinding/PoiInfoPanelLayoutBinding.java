/*
 * Binds the poi_info_panel_layout layout: the root LinearLayout and nine views inside it, five
 * LinearLayout containers and four TextViews. Both inflate overloads produce the view tree and
 * hand it to bind. bind checks each required ID in a fixed order and constructs the holder through
 * the private constructor only after all nine are found. The fields are final and set once, so to
 * reach a different tree a caller must bind again and get a new holder.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

/**
 * An {@link a_2} for the layout labeled "poi_info_panel_layout.xml".
 */
@SuppressWarnings("unused")
public final class PoiInfoPanelLayoutBinding implements ViewBinding {

  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the view it receives, so a root
   * of another type fails with ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each public field is non-null: bind throws before construction if its view is absent.
   */
  @NonNull
  public final LinearLayout poiInfoContentLayout;

  @NonNull
  public final LinearLayout poiInfoDetailLayout;

  @NonNull
  public final LinearLayout poiInfoFromLayout;

  @NonNull
  public final TextView poiInfoIndoor;

  @NonNull
  public final LinearLayout poiInfoIndoorLayout;

  @NonNull
  public final TextView poiInfoInfo;

  @NonNull
  public final TextView poiInfoName;

  @NonNull
  public final LinearLayout poiInfoToLayout;

  @NonNull
  public final TextView poiNearDropPin;

  /**
   * Parameter order must match the call in bind; since several parameters share a type, swapping
   * two LinearLayout or TextView arguments would compile and bind the wrong views.
   */
  private PoiInfoPanelLayoutBinding(LinearLayout rootView, LinearLayout poiInfoContentLayout,
      LinearLayout poiInfoDetailLayout, LinearLayout poiInfoFromLayout, TextView poiInfoIndoor,
      LinearLayout poiInfoIndoorLayout, TextView poiInfoInfo, TextView poiInfoName,
      LinearLayout poiInfoToLayout, TextView poiNearDropPin) {
    this.rootView = rootView;
    this.poiInfoContentLayout = poiInfoContentLayout;
    this.poiInfoDetailLayout = poiInfoDetailLayout;
    this.poiInfoFromLayout = poiInfoFromLayout;
    this.poiInfoIndoor = poiInfoIndoor;
    this.poiInfoIndoorLayout = poiInfoIndoorLayout;
    this.poiInfoInfo = poiInfoInfo;
    this.poiInfoName = poiInfoName;
    this.poiInfoToLayout = poiInfoToLayout;
    this.poiNearDropPin = poiNearDropPin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiInfoPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached, so parent contributes only layout parameters; addView then
    // attaches when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.poi_info_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiInfoPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiInfoPanelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first gap, leaving that ID in id. If
    // poi_info_indoor and poi_info_name are both absent, the message names poi_info_indoor,
    // because it is checked fourth and poi_info_name seventh.
    missingId: {
      id = R.ViewIds.poi_info_content_layout;
      LinearLayout poiInfoContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoContentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.poi_info_detail_layout;
      LinearLayout poiInfoDetailLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoDetailLayout == null) {
        break missingId;
      }

      id = R.ViewIds.poi_info_from_layout;
      LinearLayout poiInfoFromLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoFromLayout == null) {
        break missingId;
      }

      id = R.ViewIds.poi_info_indoor;
      TextView poiInfoIndoor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoIndoor == null) {
        break missingId;
      }

      id = R.ViewIds.poi_info_indoor_layout;
      LinearLayout poiInfoIndoorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoIndoorLayout == null) {
        break missingId;
      }

      id = R.ViewIds.poi_info_info;
      TextView poiInfoInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoInfo == null) {
        break missingId;
      }

      id = R.ViewIds.poi_info_name;
      TextView poiInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoName == null) {
        break missingId;
      }

      id = R.ViewIds.poi_info_to_layout;
      LinearLayout poiInfoToLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (poiInfoToLayout == null) {
        break missingId;
      }

      id = R.ViewIds.poi_near_drop_pin;
      TextView poiNearDropPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiNearDropPin == null) {
        break missingId;
      }

      return new PoiInfoPanelLayoutBinding((LinearLayout) rootView, poiInfoContentLayout,
          poiInfoDetailLayout, poiInfoFromLayout, poiInfoIndoor, poiInfoIndoorLayout, poiInfoInfo,
          poiInfoName, poiInfoToLayout, poiNearDropPin);
    }
    // The resource name, in package:type/entry form, makes the failure message readable instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

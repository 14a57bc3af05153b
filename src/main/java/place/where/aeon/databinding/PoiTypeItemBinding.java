/*
 * Binds the poi_type_item layout: a root RelativeLayout, a CircleImageView avatar and five
 * TextViews. inflate turns the layout resource into a view tree and hands it to bind. bind finds
 * all six children by ID and constructs the holder through the private constructor only when every
 * one is present. The fields are final and non-null, fixed to the one tree given to bind.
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

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

/**
 * An {@link a_2} for the layout labeled "poi_type_item.xml".
 */
@SuppressWarnings("unused")
public final class PoiTypeItemBinding implements ViewBinding {

  /**
   * Typed as RelativeLayout; bind's cast throws ClassCastException if the root has another type.
   */
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView poiItemAvatar;

  @NonNull
  public final TextView poiItemFloor;

  @NonNull
  public final TextView poiItemInfo;

  @NonNull
  public final TextView poiItemLocation;

  @NonNull
  public final TextView poiItemName;

  @NonNull
  public final TextView poiItemPosition;

  /**
   * Five TextView parameters in a row: their order must match the call in bind, since a swap would
   * compile and show text in the wrong view.
   */
  private PoiTypeItemBinding(RelativeLayout rootView, CircleImageView poiItemAvatar,
      TextView poiItemFloor, TextView poiItemInfo, TextView poiItemLocation, TextView poiItemName,
      TextView poiItemPosition) {
    this.rootView = rootView;
    this.poiItemAvatar = poiItemAvatar;
    this.poiItemFloor = poiItemFloor;
    this.poiItemInfo = poiItemInfo;
    this.poiItemLocation = poiItemLocation;
    this.poiItemName = poiItemName;
    this.poiItemPosition = poiItemPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.poi_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiTypeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, floor, info, location, name, position and stop at the first missing one,
    // whose ID stays in id. With both poi_item_info and poi_item_name absent, the message names
    // poi_item_info.
    missingId: {
      id = R.ViewIds.poi_item_avatar;
      // The cast expects a CircleImageView; a view with this ID of another class fails with
      // ClassCastException.
      CircleImageView poiItemAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.poi_item_floor;
      TextView poiItemFloor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemFloor == null) {
        break missingId;
      }

      id = R.ViewIds.poi_item_info;
      TextView poiItemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemInfo == null) {
        break missingId;
      }

      id = R.ViewIds.poi_item_location;
      TextView poiItemLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemLocation == null) {
        break missingId;
      }

      id = R.ViewIds.poi_item_name;
      TextView poiItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemName == null) {
        break missingId;
      }

      id = R.ViewIds.poi_item_position;
      TextView poiItemPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemPosition == null) {
        break missingId;
      }

      return new PoiTypeItemBinding((RelativeLayout) rootView, poiItemAvatar, poiItemFloor,
          poiItemInfo, poiItemLocation, poiItemName, poiItemPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a directions screen: from and to EditText fields, each with a clear
 * button, plus swap and delete buttons. It also covers my-location and choose-on-map rows, a POI
 * RecyclerView, a header with a separator, and a circular avatar. bind checks twelve required
 * children in a fixed order and throws on the first one it cannot find. The root is a
 * RelativeLayout exposed only through getRoot. Adding a child to the layout means adding a lookup,
 * a field and a constructor argument in matching positions.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class FragmentDirectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout directionChooseOnMap;

  @NonNull
  public final ImageButton directionDelete;

  @NonNull
  public final EditText directionFrom;

  @NonNull
  public final ImageButton directionFromClear;

  @NonNull
  public final RelativeLayout directionHeader;

  /**
   * Typed as a plain View, so any view class may carry this id without a cast failure.
   */
  @NonNull
  public final View directionHeaderSeparator;

  @NonNull
  public final RecyclerView directionListPoi;

  @NonNull
  public final LinearLayout directionMyLocation;

  @NonNull
  public final ImageButton directionSwap;

  @NonNull
  public final EditText directionTo;

  @NonNull
  public final ImageButton directionToClear;

  /**
   * CircleImageView comes from the circleimageview library and is cast like the other children.
   */
  @NonNull
  public final CircleImageView poiItemAvatar;

  /**
   * Parameters follow the same order as the lookups in bind, which is sorted by id name.
   */
  private FragmentDirectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout directionChooseOnMap, @NonNull ImageButton directionDelete,
      @NonNull EditText directionFrom, @NonNull ImageButton directionFromClear,
      @NonNull RelativeLayout directionHeader, @NonNull View directionHeaderSeparator,
      @NonNull RecyclerView directionListPoi, @NonNull LinearLayout directionMyLocation,
      @NonNull ImageButton directionSwap, @NonNull EditText directionTo,
      @NonNull ImageButton directionToClear, @NonNull CircleImageView poiItemAvatar) {
    this.rootView = rootView;
    this.directionChooseOnMap = directionChooseOnMap;
    this.directionDelete = directionDelete;
    this.directionFrom = directionFrom;
    this.directionFromClear = directionFromClear;
    this.directionHeader = directionHeader;
    this.directionHeaderSeparator = directionHeaderSeparator;
    this.directionListPoi = directionListPoi;
    this.directionMyLocation = directionMyLocation;
    this.directionSwap = directionSwap;
    this.directionTo = directionTo;
    this.directionToClear = directionToClear;
    this.poiItemAvatar = poiItemAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added to it by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow alphabetical id order, from direction_choose_on_map to poi_item_avatar.
      // Only the first one absent is reported.
      id = R.ViewIds.direction_choose_on_map;
      LinearLayout directionChooseOnMap = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (directionChooseOnMap == null) {
        break missingId;
      }

      id = R.ViewIds.direction_delete;
      ImageButton directionDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (directionDelete == null) {
        break missingId;
      }

      id = R.ViewIds.direction_from;
      EditText directionFrom = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (directionFrom == null) {
        break missingId;
      }

      id = R.ViewIds.direction_from_clear;
      ImageButton directionFromClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (directionFromClear == null) {
        break missingId;
      }

      id = R.ViewIds.direction_header;
      RelativeLayout directionHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (directionHeader == null) {
        break missingId;
      }

      id = R.ViewIds.direction_header_separator;
      // No cast here, so this lookup can fail only by returning null.
      View directionHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (directionHeaderSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.direction_list_poi;
      RecyclerView directionListPoi = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (directionListPoi == null) {
        break missingId;
      }

      id = R.ViewIds.direction_my_location;
      LinearLayout directionMyLocation = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (directionMyLocation == null) {
        break missingId;
      }

      id = R.ViewIds.direction_swap;
      ImageButton directionSwap = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (directionSwap == null) {
        break missingId;
      }

      id = R.ViewIds.direction_to;
      EditText directionTo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (directionTo == null) {
        break missingId;
      }

      id = R.ViewIds.direction_to_clear;
      ImageButton directionToClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (directionToClear == null) {
        break missingId;
      }

      id = R.ViewIds.poi_item_avatar;
      // The last required child. Reaching past this check means all twelve views were found.
      CircleImageView poiItemAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemAvatar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout, even after
      // every child was found.
      return new FragmentDirectionsBinding((RelativeLayout) rootView, directionChooseOnMap,
          directionDelete, directionFrom, directionFromClear, directionHeader,
          directionHeaderSeparator, directionListPoi, directionMyLocation, directionSwap,
          directionTo, directionToClear, poiItemAvatar);
    }
    // For example, if direction_from is absent, the search stops there with id holding
    // direction_from, even when later views such as direction_swap are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

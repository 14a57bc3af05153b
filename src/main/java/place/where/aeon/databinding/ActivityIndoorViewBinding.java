/*
 * Holds typed references to the views of the activity_indoor_view layout, so callers avoid
 * repeated ID lookups. Either inflate method builds the layout from its resource and hands the
 * root to bind. bind resolves every required child by ID in a fixed order and constructs the
 * holder only when all of them are found. One missing child ends the lookups with a
 * NullPointerException naming its ID, so a returned instance always has non-null fields. getRoot
 * returns the RelativeLayout root that bind received.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class ActivityIndoorViewBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind casts the incoming view to RelativeLayout, so
   * a layout whose root is another type fails with a ClassCastException there.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field below is assigned once by the private constructor, which only bind calls,
   * and bind passes only references it has already null-checked.
   */
  public final ImageView changeVenueIcon;

  public final FrameLayout changeVenueLayout;

  public final LinearLayout directionChooseOnMap;

  public final ImageButton directionDelete;

  public final EditText directionFrom;

  public final ImageButton directionFromClear;

  public final RelativeLayout directionHeader;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast and any widget class
   * declared with this ID is accepted.
   */
  public final View directionHeaderSeparator;

  public final RelativeLayout directionLayout;

  public final RecyclerView directionListPoi;

  public final LinearLayout directionMyLocation;

  public final ImageButton directionSwap;

  public final EditText directionTo;

  public final ImageButton directionToClear;

  public final LinearLayout dragView;

  public final ImageView headerBack;

  public final ImageView indoorViewSearchHeaderMore;

  public final ImageView notificationHeader;

  public final TextView notificationNumberTv;

  public final CircleImageView poiItemAvatar;

  public final FrameLayout searchContentParentLayout;

  public final SlidingUpPanelLayout slidingLayout;

  public final TextView titleIndoorView;

  public final LinearLayout titleIndoorViewLayout;

  public final ImageView wifiHeader;

  /**
   * Private so that instances come only from bind; it stores the references as given and does no
   * checks of its own.
   */
  private ActivityIndoorViewBinding(RelativeLayout rootView, ImageView changeVenueIcon,
      FrameLayout changeVenueLayout, LinearLayout directionChooseOnMap,
      ImageButton directionDelete, EditText directionFrom, ImageButton directionFromClear,
      RelativeLayout directionHeader, View directionHeaderSeparator, RelativeLayout directionLayout,
      RecyclerView directionListPoi, LinearLayout directionMyLocation, ImageButton directionSwap,
      EditText directionTo, ImageButton directionToClear, LinearLayout dragView,
      ImageView headerBack, ImageView indoorViewSearchHeaderMore, ImageView notificationHeader,
      TextView notificationNumberTv, CircleImageView poiItemAvatar,
      FrameLayout searchContentParentLayout, SlidingUpPanelLayout slidingLayout,
      TextView titleIndoorView, LinearLayout titleIndoorViewLayout, ImageView wifiHeader) {
    this.rootView = rootView;
    this.changeVenueIcon = changeVenueIcon;
    this.changeVenueLayout = changeVenueLayout;
    this.directionChooseOnMap = directionChooseOnMap;
    this.directionDelete = directionDelete;
    this.directionFrom = directionFrom;
    this.directionFromClear = directionFromClear;
    this.directionHeader = directionHeader;
    this.directionHeaderSeparator = directionHeaderSeparator;
    this.directionLayout = directionLayout;
    this.directionListPoi = directionListPoi;
    this.directionMyLocation = directionMyLocation;
    this.directionSwap = directionSwap;
    this.directionTo = directionTo;
    this.directionToClear = directionToClear;
    this.dragView = dragView;
    this.headerBack = headerBack;
    this.indoorViewSearchHeaderMore = indoorViewSearchHeaderMore;
    this.notificationHeader = notificationHeader;
    this.notificationNumberTv = notificationNumberTv;
    this.poiItemAvatar = poiItemAvatar;
    this.searchContentParentLayout = searchContentParentLayout;
    this.slidingLayout = slidingLayout;
    this.titleIndoorView = titleIndoorView;
    this.titleIndoorViewLayout = titleIndoorViewLayout;
    this.wifiHeader = wifiHeader;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must place getRoot() into a hierarchy itself.
   */
  public static ActivityIndoorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIndoorViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and parent is still passed so it can supply
    // layout parameters for the root; attachment happens afterwards through addView, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_indoor_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches below
   * rootView rather than matching rootView itself. id is set before every lookup, so when a lookup
   * returns null and the labeled block is left early, id still names the failing view. The lookups
   * run in the order shown and only the first missing ID is reported. For example, if
   * change_venue_icon and change_venue_layout resolve but direction_choose_on_map does not, id
   * holds direction_choose_on_map when the block exits, and the later IDs are never checked.
   */
  public static ActivityIndoorViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.change_venue_icon;
      // Each cast assumes the layout declares that view with a matching type; a mismatch throws
      // ClassCastException instead of taking the missing-ID path.
      ImageView changeVenueIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeVenueIcon == null) {
        break missingId;
      }

      id = R.ViewIds.change_venue_layout;
      FrameLayout changeVenueLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeVenueLayout == null) {
        break missingId;
      }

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
      View directionHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (directionHeaderSeparator == null) {
        break missingId;
      }

      id = R.ViewIds.direction_layout;
      RelativeLayout directionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (directionLayout == null) {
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

      id = R.ViewIds.dragView;
      LinearLayout dragView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.ViewIds.header_back;
      ImageView headerBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.ViewIds.indoor_view_search_header_more;
      ImageView indoorViewSearchHeaderMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indoorViewSearchHeaderMore == null) {
        break missingId;
      }

      id = R.ViewIds.notification_header;
      ImageView notificationHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationHeader == null) {
        break missingId;
      }

      id = R.ViewIds.notification_number_tv;
      TextView notificationNumberTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationNumberTv == null) {
        break missingId;
      }

      id = R.ViewIds.poi_item_avatar;
      // CircleImageView comes from an external library; the cast requires the layout to declare
      // that class, or a subclass of it, at this ID.
      CircleImageView poiItemAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiItemAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.search_content_parent_layout;
      FrameLayout searchContentParentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchContentParentLayout == null) {
        break missingId;
      }

      id = R.ViewIds.sliding_layout;
      // SlidingUpPanelLayout is likewise a library widget and must be declared with that class in
      // the layout for the cast to succeed.
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.ViewIds.title_indoor_view;
      TextView titleIndoorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleIndoorView == null) {
        break missingId;
      }

      id = R.ViewIds.title_indoor_view_layout;
      LinearLayout titleIndoorViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleIndoorViewLayout == null) {
        break missingId;
      }

      id = R.ViewIds.wifi_header;
      ImageView wifiHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wifiHeader == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so all arguments are non-null; the root
      // cast here is what requires the root to be a RelativeLayout.
      return new ActivityIndoorViewBinding((RelativeLayout) rootView, changeVenueIcon,
          changeVenueLayout, directionChooseOnMap, directionDelete, directionFrom, directionFromClear,
          directionHeader, directionHeaderSeparator, directionLayout, directionListPoi,
          directionMyLocation, directionSwap, directionTo, directionToClear, dragView, headerBack,
          indoorViewSearchHeaderMore, notificationHeader, notificationNumberTv, poiItemAvatar,
          searchContentParentLayout, slidingLayout, titleIndoorView, titleIndoorViewLayout,
          wifiHeader);
    }
    // Reached only through a break, so id is the ID of the first view that was not found.
    // getResourceName turns it into the full package:type/entry name and throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a
    // partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

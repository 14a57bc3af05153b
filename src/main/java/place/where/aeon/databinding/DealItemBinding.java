/*
 * Binds the deal_item layout's eleven child views to final fields so code can fill them directly.
 * inflate builds the view tree and passes its root to bind. bind looks up every id in alphabetical
 * field order, casts each to its declared type and builds the binding only when all are found. The
 * avatar is a CircleImageView from the hdodenhof library, so the layout must declare that class or
 * a subclass or the cast fails. A missing view raises a NullPointerException naming its resource,
 * and the root itself must be a LinearLayout.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class DealItemBinding implements ViewBinding {
  /**
   * The deal item's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dealItemDescription;

  @NonNull
  public final TextView dealItemGotoStore;

  @NonNull
  public final ImageView dealItemImage;

  @NonNull
  public final TextView dealItemInfo;

  @NonNull
  public final TextView dealItemLocate;

  /**
   * Typed as the library's CircleImageView, so callers can use its own methods without casting.
   */
  @NonNull
  public final CircleImageView dealItemPoiAvatar;

  @NonNull
  public final TextView dealItemPoiFloorLevel;

  @NonNull
  public final TextView dealItemPoiName;

  @NonNull
  public final TextView dealItemShareText;

  @NonNull
  public final TextView dealItemTitle;

  @NonNull
  public final TextView dealItemVenueName;

  /**
   * Private, reached only from bind after all eleven lookups have returned non-null views.
   */
  private DealItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dealItemDescription, @NonNull TextView dealItemGotoStore,
      @NonNull ImageView dealItemImage, @NonNull TextView dealItemInfo,
      @NonNull TextView dealItemLocate, @NonNull CircleImageView dealItemPoiAvatar,
      @NonNull TextView dealItemPoiFloorLevel, @NonNull TextView dealItemPoiName,
      @NonNull TextView dealItemShareText, @NonNull TextView dealItemTitle,
      @NonNull TextView dealItemVenueName) {
    this.rootView = rootView;
    this.dealItemDescription = dealItemDescription;
    this.dealItemGotoStore = dealItemGotoStore;
    this.dealItemImage = dealItemImage;
    this.dealItemInfo = dealItemInfo;
    this.dealItemLocate = dealItemLocate;
    this.dealItemPoiAvatar = dealItemPoiAvatar;
    this.dealItemPoiFloorLevel = dealItemPoiFloorLevel;
    this.dealItemPoiName = dealItemPoiName;
    this.dealItemShareText = dealItemShareText;
    this.dealItemTitle = dealItemTitle;
    this.dealItemVenueName = dealItemVenueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false lets the parent shape the layout params while bind still
    // receives the item's own root.
    View root = inflater.inflate(R.layout.deal_item, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // Example: if deal_item_image and deal_item_title are both absent, the checks stop at
    // deal_item_image, the third one, and only that name reaches the message; the later lookups
    // never run.
    missingId: {
      id = R.id.deal_item_description;
      TextView dealItemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemDescription == null) {
        break missingId;
      }

      id = R.id.deal_item_goto_store;
      TextView dealItemGotoStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemGotoStore == null) {
        break missingId;
      }

      id = R.id.deal_item_image;
      ImageView dealItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemImage == null) {
        break missingId;
      }

      id = R.id.deal_item_info;
      TextView dealItemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemInfo == null) {
        break missingId;
      }

      id = R.id.deal_item_locate;
      TextView dealItemLocate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemLocate == null) {
        break missingId;
      }

      id = R.id.deal_item_poi_avatar;
      // The layout must use CircleImageView or a subclass here; a plain ImageView would throw
      // ClassCastException, not the missing-id error.
      CircleImageView dealItemPoiAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemPoiAvatar == null) {
        break missingId;
      }

      id = R.id.deal_item_poi_floor_level;
      TextView dealItemPoiFloorLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemPoiFloorLevel == null) {
        break missingId;
      }

      id = R.id.deal_item_poi_name;
      TextView dealItemPoiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemPoiName == null) {
        break missingId;
      }

      id = R.id.deal_item_share_text;
      TextView dealItemShareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemShareText == null) {
        break missingId;
      }

      id = R.id.deal_item_title;
      TextView dealItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemTitle == null) {
        break missingId;
      }

      id = R.id.deal_item_venue_name;
      TextView dealItemVenueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dealItemVenueName == null) {
        break missingId;
      }

      // All eleven views were found; this cast of rootView is the last point that can fail, if the
      // root is not a LinearLayout.
      return new DealItemBinding((LinearLayout) rootView, dealItemDescription, dealItemGotoStore,
          dealItemImage, dealItemInfo, dealItemLocate, dealItemPoiAvatar, dealItemPoiFloorLevel,
          dealItemPoiName, dealItemShareText, dealItemTitle, dealItemVenueName);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

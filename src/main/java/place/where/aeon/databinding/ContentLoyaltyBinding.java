/*
 * Holds typed references to nine views of the content_loyalty layout under a NestedScrollView
 * root: a divider View, a profile LinearLayout, four TextViews, two RecyclerViews and a
 * CircleImageView. inflate builds the tree and hands it to bind. bind looks up each id in order
 * and builds the binding only if all nine are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class ContentLoyaltyBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView; bind casts the given view to it, so a layout with another root
   * class fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, so any view class carrying the layout_divider id is accepted.
   */
  @NonNull
  public final View layoutDivider;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final TextView loyaltyHistory;

  @NonNull
  public final RecyclerView loyaltyHistoryRecyclerView;

  @NonNull
  public final TextView loyaltyLevel;

  @NonNull
  public final RecyclerView loyaltySummaryRecyclerView;

  @NonNull
  public final TextView loyaltyTotalPoint;

  /**
   * Typed as CircleImageView from the hdodenhof library; the view with this id must be of that
   * class for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView menuHomeAvatar;

  @NonNull
  public final TextView menuHomeUserName;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ContentLoyaltyBinding(@NonNull NestedScrollView rootView, @NonNull View layoutDivider,
      @NonNull LinearLayout layoutProfile, @NonNull TextView loyaltyHistory,
      @NonNull RecyclerView loyaltyHistoryRecyclerView, @NonNull TextView loyaltyLevel,
      @NonNull RecyclerView loyaltySummaryRecyclerView, @NonNull TextView loyaltyTotalPoint,
      @NonNull CircleImageView menuHomeAvatar, @NonNull TextView menuHomeUserName) {
    this.rootView = rootView;
    this.layoutDivider = layoutDivider;
    this.layoutProfile = layoutProfile;
    this.loyaltyHistory = loyaltyHistory;
    this.loyaltyHistoryRecyclerView = loyaltyHistoryRecyclerView;
    this.loyaltyLevel = loyaltyLevel;
    this.loyaltySummaryRecyclerView = loyaltySummaryRecyclerView;
    this.loyaltyTotalPoint = loyaltyTotalPoint;
    this.menuHomeAvatar = menuHomeAvatar;
    this.menuHomeUserName = menuHomeUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true requires a non-null parent, which is dereferenced to add the root.
   */
  @NonNull
  public static ContentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.content_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoyaltyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so a break leaves id naming the view that was not found; e.g. if
    // only menu_home_avatar is missing, seven lookups succeed and the message names
    // menu_home_avatar.
    missingId: {
      id = R.id.layout_divider;
      // No cast here, unlike the other lookups, because the field type is View.
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.loyalty_history;
      TextView loyaltyHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHistory == null) {
        break missingId;
      }

      id = R.id.loyalty_history_recycler_view;
      RecyclerView loyaltyHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyHistoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyalty_level;
      TextView loyaltyLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLevel == null) {
        break missingId;
      }

      id = R.id.loyalty_summary_recycler_view;
      RecyclerView loyaltySummaryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltySummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.loyalty_total_point;
      TextView loyaltyTotalPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTotalPoint == null) {
        break missingId;
      }

      id = R.id.menu_home_avatar;
      CircleImageView menuHomeAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeAvatar == null) {
        break missingId;
      }

      id = R.id.menu_home_user_name;
      TextView menuHomeUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeUserName == null) {
        break missingId;
      }

      // Runs only when all nine views were found.
      return new ContentLoyaltyBinding((NestedScrollView) rootView, layoutDivider, layoutProfile,
          loyaltyHistory, loyaltyHistoryRecyclerView, loyaltyLevel, loyaltySummaryRecyclerView,
          loyaltyTotalPoint, menuHomeAvatar, menuHomeUserName);
    }
    // The integer id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

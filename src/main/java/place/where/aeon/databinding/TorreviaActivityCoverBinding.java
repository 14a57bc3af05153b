/*
 * Wraps the torrevia_activity_cover layout, a RelativeLayout root that is also stored as
 * activityCover. It holds a sliding-up panel, a RecyclerView, venue search and change controls,
 * refresh and splash areas, and title and status texts. inflate creates the view tree, attaches it
 * to a parent only when asked, and hands it to bind. bind takes the root as activityCover, then
 * looks up seventeen descendants by id in a fixed order, from change_venue_icon to
 * title_indoor_view_layout. It builds the instance only when every one of them is present.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import place.where.aeon.R;

/**
 * Holds typed references to the views of the torrevia_activity_cover layout. Every field is non-null
 * once an instance exists, because bind refuses to construct one when any required view is absent.
 */
public final class TorreviaActivityCoverBinding implements ViewBinding {
  /**
   * Exposed through getRoot; holds the same object as activityCover.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned in bind from the root itself rather than found by id, so it can never cause the
   * missing-view error.
   */
  @NonNull
  public final RelativeLayout activityCover;

  @NonNull
  public final ImageView changeVenueIcon;

  @NonNull
  public final FrameLayout changeVenueLayout;

  @NonNull
  public final ImageView contentFly;

  @NonNull
  public final RecyclerView coverRecyclerView;

  @NonNull
  public final LinearLayout dragView;

  @NonNull
  public final FrameLayout flyLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView indoorViewSearchHeaderMore;

  @NonNull
  public final ImageView refreshIc;

  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TextView selectVenueSearchBox;

  @NonNull
  public final RelativeLayout selectVenueSearchFrame2;

  /**
   * The lookup casts to this panel type, so a view of another class at sliding_layout throws
   * ClassCastException rather than taking the missing-view path.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final LinearLayout splashLayout;

  @NonNull
  public final TextView statusLoadData;

  @NonNull
  public final TextView titleIndoorView;

  @NonNull
  public final LinearLayout titleIndoorViewLayout;

  /**
   * Private and called only from bind after all lookups succeed. Many parameters share a type, so
   * the argument order must match bind's final call; swapping two ImageView arguments would still
   * compile but wire each field to the wrong view.
   */
  private TorreviaActivityCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCover, @NonNull ImageView changeVenueIcon,
      @NonNull FrameLayout changeVenueLayout, @NonNull ImageView contentFly,
      @NonNull RecyclerView coverRecyclerView, @NonNull LinearLayout dragView,
      @NonNull FrameLayout flyLayout, @NonNull ImageView image1,
      @NonNull ImageView indoorViewSearchHeaderMore, @NonNull ImageView refreshIc,
      @NonNull LinearLayout refreshLayout, @NonNull TextView selectVenueSearchBox,
      @NonNull RelativeLayout selectVenueSearchFrame2, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull LinearLayout splashLayout, @NonNull TextView statusLoadData,
      @NonNull TextView titleIndoorView, @NonNull LinearLayout titleIndoorViewLayout) {
    this.rootView = rootView;
    this.activityCover = activityCover;
    this.changeVenueIcon = changeVenueIcon;
    this.changeVenueLayout = changeVenueLayout;
    this.contentFly = contentFly;
    this.coverRecyclerView = coverRecyclerView;
    this.dragView = dragView;
    this.flyLayout = flyLayout;
    this.image1 = image1;
    this.indoorViewSearchHeaderMore = indoorViewSearchHeaderMore;
    this.refreshIc = refreshIc;
    this.refreshLayout = refreshLayout;
    this.selectVenueSearchBox = selectVenueSearchBox;
    this.selectVenueSearchFrame2 = selectVenueSearchFrame2;
    this.slidingLayout = slidingLayout;
    this.splashLayout = splashLayout;
    this.statusLoadData = statusLoadData;
    this.titleIndoorView = titleIndoorView;
    this.titleIndoorViewLayout = titleIndoorViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorreviaActivityCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorreviaActivityCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is done by addView below, which
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.torrevia_activity_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorreviaActivityCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root of any type other than RelativeLayout throws ClassCastException here, before any
      // child lookup runs.
      RelativeLayout activityCover = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first failure. For example, if change_venue_icon
      // is present but change_venue_layout is missing, id holds R.id.change_venue_layout at the
      // break and nothing after it is checked.
      id = R.id.change_venue_icon;
      ImageView changeVenueIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (changeVenueIcon == null) {
        break missingId;
      }

      id = R.id.change_venue_layout;
      FrameLayout changeVenueLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (changeVenueLayout == null) {
        break missingId;
      }

      id = R.id.content_fly;
      ImageView contentFly = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentFly == null) {
        break missingId;
      }

      // The id here mixes an underscore with camel case; the lookup must use it exactly as
      // declared in the resources, or this check fails.
      id = R.id.cover_recyclerView;
      RecyclerView coverRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coverRecyclerView == null) {
        break missingId;
      }

      id = R.id.dragView;
      LinearLayout dragView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fly_layout;
      FrameLayout flyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flyLayout == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.indoor_view_search_header_more;
      ImageView indoorViewSearchHeaderMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (indoorViewSearchHeaderMore == null) {
        break missingId;
      }

      id = R.id.refresh_ic;
      ImageView refreshIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refreshIc == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      LinearLayout refreshLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.select_venue_search_box;
      TextView selectVenueSearchBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectVenueSearchBox == null) {
        break missingId;
      }

      id = R.id.select_venue_search_frame_2;
      RelativeLayout selectVenueSearchFrame2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectVenueSearchFrame2 == null) {
        break missingId;
      }

      // A null result means the id is absent. A view of another class at this id fails the cast
      // before the null check is reached.
      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.splash_layout;
      LinearLayout splashLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (splashLayout == null) {
        break missingId;
      }

      id = R.id.status_load_data;
      TextView statusLoadData = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLoadData == null) {
        break missingId;
      }

      id = R.id.title_indoor_view;
      TextView titleIndoorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleIndoorView == null) {
        break missingId;
      }

      // Last required view. Only when this lookup also succeeds does control reach the constructor
      // call below.
      id = R.id.title_indoor_view_layout;
      LinearLayout titleIndoorViewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleIndoorViewLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views. The arguments follow the
      // constructor's parameter order, with the root passed twice, as rootView and as
      // activityCover.
      return new TorreviaActivityCoverBinding((RelativeLayout) rootView, activityCover,
          changeVenueIcon, changeVenueLayout, contentFly, coverRecyclerView, dragView, flyLayout,
          image1, indoorViewSearchHeaderMore, refreshIc, refreshLayout, selectVenueSearchBox,
          selectVenueSearchFrame2, slidingLayout, splashLayout, statusLoadData, titleIndoorView,
          titleIndoorViewLayout);
    }
    // Only the first missing id is reported, even if later views in the list would also be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

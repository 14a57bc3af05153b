/*
 * Holds typed references to the twelve views of the content_select_venue layout under a
 * RelativeLayout root: a search EditText with a close ImageView and frame, a type header with a
 * name TextView and clear ImageView, two Buttons, a LinearLayout, a ViewPager, a RecyclerView and
 * a separator View. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves every view by an id from R.ViewIds and throws if any is absent, so a constructed
 * instance never holds a null field. The class only stores references; it sets no adapters,
 * listeners or text.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;
import place.where.aeon.R.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ContentSelectVenueBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout, and returned as-is by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so bind takes whatever view class carries this id, with no cast.
   */
  @NonNull
  public final View headerSeparator;

  @NonNull
  public final Button intSwitchBtn;

  @NonNull
  public final LinearLayout layoutViewpagerSwitchLayout;

  @NonNull
  public final RecyclerView selectVenueRecycler;

  @NonNull
  public final EditText selectVenueSearchBox;

  @NonNull
  public final ImageView selectVenueSearchClose;

  @NonNull
  public final RelativeLayout selectVenueSearchFrame;

  @NonNull
  public final RelativeLayout selectVenueTypeHeaderLayout;

  @NonNull
  public final ImageView venueTypeClear;

  @NonNull
  public final TextView venueTypeName;

  @NonNull
  public final ViewPager viewpagerContentVenue;

  @NonNull
  public final Button vnSwitchBtn;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private ContentSelectVenueBinding(@NonNull RelativeLayout rootView,
      @NonNull View headerSeparator, @NonNull Button intSwitchBtn,
      @NonNull LinearLayout layoutViewpagerSwitchLayout, @NonNull RecyclerView selectVenueRecycler,
      @NonNull EditText selectVenueSearchBox, @NonNull ImageView selectVenueSearchClose,
      @NonNull RelativeLayout selectVenueSearchFrame,
      @NonNull RelativeLayout selectVenueTypeHeaderLayout, @NonNull ImageView venueTypeClear,
      @NonNull TextView venueTypeName, @NonNull ViewPager viewpagerContentVenue,
      @NonNull Button vnSwitchBtn) {
    this.rootView = rootView;
    this.headerSeparator = headerSeparator;
    this.intSwitchBtn = intSwitchBtn;
    this.layoutViewpagerSwitchLayout = layoutViewpagerSwitchLayout;
    this.selectVenueRecycler = selectVenueRecycler;
    this.selectVenueSearchBox = selectVenueSearchBox;
    this.selectVenueSearchClose = selectVenueSearchClose;
    this.selectVenueSearchFrame = selectVenueSearchFrame;
    this.selectVenueTypeHeaderLayout = selectVenueTypeHeaderLayout;
    this.venueTypeClear = venueTypeClear;
    this.venueTypeName = venueTypeName;
    this.viewpagerContentVenue = viewpagerContentVenue;
    this.vnSwitchBtn = vnSwitchBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSelectVenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSelectVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; the explicit addView attaches only when asked. A true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.content_select_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ContentSelectVenueBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup; it outlives the labeled block so the error path can name
    // the view that broke out.
    int id;
    // Each step either binds a local or breaks here. Reaching the return means all twelve were
    // found, checked from header_separator first to vn_switch_btn last; only the first missing one
    // is reported.
    missingId: {
      id = ViewIds.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = ViewIds.int_switch_btn;
      // A view under this id that is not a Button throws ClassCastException here, not the
      // missing-view exception.
      Button intSwitchBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (intSwitchBtn == null) {
        break missingId;
      }

      id = ViewIds.layout_viewpager_switch_layout;
      LinearLayout layoutViewpagerSwitchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutViewpagerSwitchLayout == null) {
        break missingId;
      }

      id = ViewIds.select_venue_recycler;
      RecyclerView selectVenueRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectVenueRecycler == null) {
        break missingId;
      }

      id = ViewIds.select_venue_search_box;
      EditText selectVenueSearchBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (selectVenueSearchBox == null) {
        break missingId;
      }

      id = ViewIds.select_venue_search_close;
      ImageView selectVenueSearchClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectVenueSearchClose == null) {
        break missingId;
      }

      id = ViewIds.select_venue_search_frame;
      RelativeLayout selectVenueSearchFrame = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectVenueSearchFrame == null) {
        break missingId;
      }

      id = ViewIds.select_venue_type_header_layout;
      RelativeLayout selectVenueTypeHeaderLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectVenueTypeHeaderLayout == null) {
        break missingId;
      }

      id = ViewIds.venue_type_clear;
      ImageView venueTypeClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (venueTypeClear == null) {
        break missingId;
      }

      id = ViewIds.venue_type_name;
      TextView venueTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueTypeName == null) {
        break missingId;
      }

      id = ViewIds.viewpager_content_venue;
      ViewPager viewpagerContentVenue = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContentVenue == null) {
        break missingId;
      }

      id = ViewIds.vn_switch_btn;
      Button vnSwitchBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (vnSwitchBtn == null) {
        break missingId;
      }

      // All children were found; this last cast still fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new ContentSelectVenueBinding((RelativeLayout) rootView, headerSeparator,
          intSwitchBtn, layoutViewpagerSwitchLayout, selectVenueRecycler, selectVenueSearchBox,
          selectVenueSearchClose, selectVenueSearchFrame, selectVenueTypeHeaderLayout,
          venueTypeClear, venueTypeName, viewpagerContentVenue, vnSwitchBtn);
    }
    // getResourceName returns the package:type/entry form of the id, and throws
    // Resources.NotFoundException if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is signalled as a NullPointerException, so a caller that wants to
    // catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

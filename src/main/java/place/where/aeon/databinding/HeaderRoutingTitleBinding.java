/*
 * Inflates or wraps the header_routing_title layout and keeps typed references to its LinearLayout
 * root and six children: a LinearLayout bar, a close ImageView and four TextViews. The two inflate
 * overloads produce the view tree and defer to bind. bind checks the children one by one in
 * declaration order and throws a NullPointerException naming the first absent id. The result holds
 * the references only; filling the text views and handling the close view is left to callers.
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

import place.where.aeon.R;

public final class HeaderRoutingTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerRoutingBar;

  @NonNull
  public final ImageView headerRoutingBarClose;

  @NonNull
  public final TextView routingBarFromPoi;

  @NonNull
  public final TextView routingBarToPoi;

  @NonNull
  public final TextView routingBarTotalDistance;

  @NonNull
  public final TextView routingBarTotalTime;

  /**
   * Private so that instances come only from bind, which ensures every argument is a view found in
   * rootView.
   */
  private HeaderRoutingTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerRoutingBar, @NonNull ImageView headerRoutingBarClose,
      @NonNull TextView routingBarFromPoi, @NonNull TextView routingBarToPoi,
      @NonNull TextView routingBarTotalDistance, @NonNull TextView routingBarTotalTime) {
    this.rootView = rootView;
    this.headerRoutingBar = headerRoutingBar;
    this.headerRoutingBarClose = headerRoutingBarClose;
    this.routingBarFromPoi = routingBarFromPoi;
    this.routingBarToPoi = routingBarToPoi;
    this.routingBarTotalDistance = routingBarTotalDistance;
    this.routingBarTotalTime = routingBarTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRoutingTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderRoutingTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so a non-null parent only supplies layout params. The
    // explicit addView attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.header_routing_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderRoutingTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The six lookups share one id variable, and the first null lookup breaks out and skips the
    // rest. For example, a layout lacking both routing_bar_to_poi and routing_bar_total_time
    // reports only routing_bar_to_poi.
    missingId: {
      id = R.id.header_routing_bar;
      LinearLayout headerRoutingBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerRoutingBar == null) {
        break missingId;
      }

      id = R.id.header_routing_bar_close;
      ImageView headerRoutingBarClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerRoutingBarClose == null) {
        break missingId;
      }

      id = R.id.routing_bar_from_poi;
      TextView routingBarFromPoi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarFromPoi == null) {
        break missingId;
      }

      id = R.id.routing_bar_to_poi;
      TextView routingBarToPoi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarToPoi == null) {
        break missingId;
      }

      id = R.id.routing_bar_total_distance;
      TextView routingBarTotalDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarTotalDistance == null) {
        break missingId;
      }

      id = R.id.routing_bar_total_time;
      TextView routingBarTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarTotalTime == null) {
        break missingId;
      }

      return new HeaderRoutingTitleBinding((LinearLayout) rootView, headerRoutingBar,
          headerRoutingBarClose, routingBarFromPoi, routingBarToPoi, routingBarTotalDistance,
          routingBarTotalTime);
    }
    // Reached only through a break. Resolving the name needs the root's Resources, and the
    // exception type is NullPointerException rather than an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

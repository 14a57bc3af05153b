/*
 * Binds the routing_bar_view layout to final fields: four numbered button slots, each made of an
 * image, a CircleImageView border and a layout view, plus two divider views, two distance texts
 * and two floor-name texts. inflate builds the tree and passes it to bind. bind looks up eighteen
 * child IDs in declaration order and constructs the binding only after every one is found. The
 * first missing ID raises an exception that names it. routingBarLayout is the root itself rather
 * than a looked-up child, so it always matches getRoot.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class RoutingBarViewBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout; the same object is also stored as routingBarLayout.
   */
  private final LinearLayout rootView;

  /**
   * Typed as plain View, and bind does no cast, so any view type carrying this ID satisfies the
   * lookup.
   */
  public final View line1;

  public final View line2;

  public final CircleImageView routingBarBtn1;

  public final CircleImageView routingBarBtn1Border;

  public final View routingBarBtn1Layout;

  /**
   * Slots 2 and 3 are typed as plain ImageView while slots 1 and 4 are CircleImageView, so each
   * needs the matching type in the layout or bind throws ClassCastException.
   */
  public final ImageView routingBarBtn2;

  public final CircleImageView routingBarBtn2Border;

  public final View routingBarBtn2Layout;

  public final ImageView routingBarBtn3;

  public final CircleImageView routingBarBtn3Border;

  public final View routingBarBtn3Layout;

  public final CircleImageView routingBarBtn4;

  public final CircleImageView routingBarBtn4Border;

  public final View routingBarBtn4Layout;

  public final TextView routingBarDestinationFloorName;

  public final TextView routingBarDistance1;

  public final TextView routingBarDistance2;

  /**
   * Holds the root view, not a child: bind assigns rootView here without a search.
   */
  public final LinearLayout routingBarLayout;

  public final TextView routingBarOriginalFloorName;

  private RoutingBarViewBinding(LinearLayout rootView, View line1,
      View line2, CircleImageView routingBarBtn1,
      CircleImageView routingBarBtn1Border, View routingBarBtn1Layout,
      ImageView routingBarBtn2, CircleImageView routingBarBtn2Border,
      View routingBarBtn2Layout, ImageView routingBarBtn3,
      CircleImageView routingBarBtn3Border, View routingBarBtn3Layout,
      CircleImageView routingBarBtn4, CircleImageView routingBarBtn4Border,
      View routingBarBtn4Layout, TextView routingBarDestinationFloorName,
      TextView routingBarDistance1, TextView routingBarDistance2,
      LinearLayout routingBarLayout, TextView routingBarOriginalFloorName) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.routingBarBtn1 = routingBarBtn1;
    this.routingBarBtn1Border = routingBarBtn1Border;
    this.routingBarBtn1Layout = routingBarBtn1Layout;
    this.routingBarBtn2 = routingBarBtn2;
    this.routingBarBtn2Border = routingBarBtn2Border;
    this.routingBarBtn2Layout = routingBarBtn2Layout;
    this.routingBarBtn3 = routingBarBtn3;
    this.routingBarBtn3Border = routingBarBtn3Border;
    this.routingBarBtn3Layout = routingBarBtn3Layout;
    this.routingBarBtn4 = routingBarBtn4;
    this.routingBarBtn4Border = routingBarBtn4Border;
    this.routingBarBtn4Layout = routingBarBtn4Layout;
    this.routingBarDestinationFloorName = routingBarDestinationFloorName;
    this.routingBarDistance1 = routingBarDistance1;
    this.routingBarDistance2 = routingBarDistance2;
    this.routingBarLayout = routingBarLayout;
    this.routingBarOriginalFloorName = routingBarOriginalFloorName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RoutingBarViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RoutingBarViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // root is added manually. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.routing_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RoutingBarViewBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still names the view that was not found.
    // Lookups run in field order and stop at the first miss. For example, if routing_bar_btn3 is
    // absent, btn3Border and everything after it are never searched, and the message names btn3.
    missingId: {
      id = R.ViewIds.line1;
      // No cast, matching the View-typed field; only absence can end binding here.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn1;
      // Casting to CircleImageView throws ClassCastException if the layout uses another view type
      // for this ID; a type mismatch is not reported as a missing view.
      CircleImageView routingBarBtn1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn1 == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn1_border;
      CircleImageView routingBarBtn1Border = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn1Border == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn1_layout;
      // Layout views of each slot are kept as plain View, so their concrete container type can
      // change without touching this class.
      View routingBarBtn1Layout = ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn1Layout == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn2;
      ImageView routingBarBtn2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn2 == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn2_border;
      CircleImageView routingBarBtn2Border = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn2Border == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn2_layout;
      View routingBarBtn2Layout = ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn2Layout == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn3;
      ImageView routingBarBtn3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn3 == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn3_border;
      CircleImageView routingBarBtn3Border = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn3Border == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn3_layout;
      View routingBarBtn3Layout = ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn3Layout == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn4;
      CircleImageView routingBarBtn4 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn4 == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn4_border;
      CircleImageView routingBarBtn4Border = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn4Border == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_btn4_layout;
      View routingBarBtn4Layout = ViewBindings.findChildViewById(rootView, id);
      if (routingBarBtn4Layout == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_destination_floor_name;
      TextView routingBarDestinationFloorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarDestinationFloorName == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_distance_1;
      TextView routingBarDistance1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarDistance1 == null) {
        break missingId;
      }

      id = R.ViewIds.routing_bar_distance_2;
      TextView routingBarDistance2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarDistance2 == null) {
        break missingId;
      }

      // Root assignment with no lookup and no break. id still holds the distance_2 ID, which is
      // harmless because id is read only after a break.
      LinearLayout routingBarLayout = (LinearLayout) rootView;

      // Looked up after the root step; this is the last of the eighteen required children.
      id = R.ViewIds.routing_bar_original_floor_name;
      TextView routingBarOriginalFloorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (routingBarOriginalFloorName == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so it and routingBarLayout reference the
      // same LinearLayout.
      return new RoutingBarViewBinding((LinearLayout) rootView, line1, line2, routingBarBtn1,
          routingBarBtn1Border, routingBarBtn1Layout, routingBarBtn2, routingBarBtn2Border,
          routingBarBtn2Layout, routingBarBtn3, routingBarBtn3Border, routingBarBtn3Layout,
          routingBarBtn4, routingBarBtn4Border, routingBarBtn4Layout,
          routingBarDestinationFloorName, routingBarDistance1, routingBarDistance2, routingBarLayout,
          routingBarOriginalFloorName);
    }
    // Reached only via a break; getResourceName converts the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

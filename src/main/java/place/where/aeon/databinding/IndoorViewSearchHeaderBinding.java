/*
 * Inflates or wraps the indoor_view_search_header layout and keeps typed references to its parts:
 * a RelativeLayout root holding a FloatingSearchView and a back ImageButton. The inflate overloads
 * inflate the layout and hand it to bind, which finds the two children by id and throws if either
 * is absent. indoorViewHeaderLayout is the root itself, so it and getRoot() refer to the same
 * object.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;

import place.where.aeon.R;

public final class IndoorViewSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingSearchView floatingSearchView;

  @NonNull
  public final RelativeLayout indoorViewHeaderLayout;

  @NonNull
  public final ImageButton indoorViewSearchHeaderBack;

  private IndoorViewSearchHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingSearchView floatingSearchView,
      @NonNull RelativeLayout indoorViewHeaderLayout,
      @NonNull ImageButton indoorViewSearchHeaderBack) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.indoorViewHeaderLayout = indoorViewHeaderLayout;
    this.indoorViewSearchHeaderBack = indoorViewSearchHeaderBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndoorViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndoorViewSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the check below. parent, if given, still shapes the
    // root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.indoor_view_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndoorViewSearchHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.floating_search_view;
      FloatingSearchView floatingSearchView =
          (FloatingSearchView) ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      // The root is not searched for by id because findChildViewById only looks below it. The cast
      // also makes a root that is not a RelativeLayout fail here with ClassCastException.
      RelativeLayout indoorViewHeaderLayout = (RelativeLayout) rootView;

      id = R.id.indoor_view_search_header_back;
      ImageButton indoorViewSearchHeaderBack =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (indoorViewSearchHeaderBack == null) {
        break missingId;
      }

      return new IndoorViewSearchHeaderBinding((RelativeLayout) rootView, floatingSearchView,
          indoorViewHeaderLayout, indoorViewSearchHeaderBack);
    }
    // Only reached after a break, with id at the search view or the back button, whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_wall layout and keeps typed references to all of its listed
 * parts. Its CoordinatorLayout root contains a SwipeRefreshLayout, a RelativeLayout header, an
 * ImageView, a LinearLayout and a retry Button. Both inflate overloads route through bind, so a
 * binding is only built once all five children are found. The references are final and set once in
 * the private constructor; nothing else is stored.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class FragmentWallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RelativeLayout wallHeader;

  @NonNull
  public final ImageView wallNewPost;

  @NonNull
  public final LinearLayout wallNotify;

  @NonNull
  public final Button wallRetryButton;

  private FragmentWallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull RelativeLayout wallHeader,
      @NonNull ImageView wallNewPost, @NonNull LinearLayout wallNotify,
      @NonNull Button wallRetryButton) {
    this.rootView = rootView;
    this.swipeContainer = swipeContainer;
    this.wallHeader = wallHeader;
    this.wallNewPost = wallNewPost;
    this.wallNotify = wallNotify;
    this.wallRetryButton = wallRetryButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params suited to
    // that parent. It leaves the choice to attach to the check below.
    View root = inflater.inflate(R.layout.fragment_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup so that, on a break, the code after the block knows
    // which view was absent. For example, with swipeContainer and wall_header present but
    // wall_new_post missing, id equals R.id.wall_new_post and the later views are never searched.
    missingId: {
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.wall_header;
      RelativeLayout wallHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (wallHeader == null) {
        break missingId;
      }

      id = R.id.wall_new_post;
      ImageView wallNewPost = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wallNewPost == null) {
        break missingId;
      }

      id = R.id.wall_notify;
      LinearLayout wallNotify = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wallNotify == null) {
        break missingId;
      }

      id = R.id.wall_retry_button;
      // Each cast assumes the layout declares that view type. A view found under this id but of
      // another class raises ClassCastException rather than the missing-view exception.
      Button wallRetryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (wallRetryButton == null) {
        break missingId;
      }

      return new FragmentWallBinding((CoordinatorLayout) rootView, swipeContainer, wallHeader,
          wallNewPost, wallNotify, wallRetryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_post_comment layout, exposing its CoordinatorLayout root and one required
 * Toolbar child. inflate delegates to bind, which throws a NullPointerException naming the toolbar
 * ID when that child is absent.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPostCommentBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  /**
   * The androidx appcompat Toolbar. A framework android.widget.Toolbar with this ID would fail the
   * cast in bind.
   */
  public final Toolbar toolbar;

  private ActivityPostCommentBinding(CoordinatorLayout rootView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityPostCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPostCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPostCommentBinding bind(View rootView) {
    int id;
    // With a single lookup, the labeled block still gives one exit path. A break leaves id holding
    // the toolbar ID for the message.
    missingId: {
      id = R.ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPostCommentBinding((CoordinatorLayout) rootView, toolbar);
    }
    // getResourceName renders the ID as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the three text views of one post_comment_item layout to final fields: content, time and
 * user name. inflate builds the tree and hands it to bind, which looks up each view by ID. The
 * binding is built only when all three exist; otherwise bind throws an exception naming the first
 * missing ID.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class PostCommentItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView commentItemContent;

  public final TextView commentItemTime;

  public final TextView commentItemUserName;

  private PostCommentItemBinding(LinearLayout rootView,
      TextView commentItemContent, TextView commentItemTime,
      TextView commentItemUserName) {
    this.rootView = rootView;
    this.commentItemContent = commentItemContent;
    this.commentItemTime = commentItemTime;
    this.commentItemUserName = commentItemUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PostCommentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PostCommentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only provides layout params and addView attaches the
    // root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.post_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PostCommentItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view. The order
    // content, time, user name decides which ID is reported when several are absent.
    missingId: {
      id = R.ViewIds.comment_item_content;
      TextView commentItemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentItemContent == null) {
        break missingId;
      }

      id = R.ViewIds.comment_item_time;
      TextView commentItemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentItemTime == null) {
        break missingId;
      }

      id = R.ViewIds.comment_item_user_name;
      TextView commentItemUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentItemUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new PostCommentItemBinding((LinearLayout) rootView, commentItemContent, commentItemTime,
          commentItemUserName);
    }
    // Reached only after a break; the numeric id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

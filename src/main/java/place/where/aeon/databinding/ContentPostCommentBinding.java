/*
 * Holds typed references to the four views of the content_post_comment layout under a
 * RelativeLayout root: a RelativeLayout, an EditText, a RecyclerView and a Button. inflate builds
 * the tree and passes it to bind, which finds each id in order and throws a NullPointerException
 * naming the first one missing.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class ContentPostCommentBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentBottomLayout;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final Button commentSend;

  /**
   * Only bind calls this, after each view has been found.
   */
  private ContentPostCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentBottomLayout, @NonNull EditText commentEditText,
      @NonNull RecyclerView commentRecyclerView, @NonNull Button commentSend) {
    this.rootView = rootView;
    this.commentBottomLayout = commentBottomLayout;
    this.commentEditText = commentEditText;
    this.commentRecyclerView = commentRecyclerView;
    this.commentSend = commentSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflate call never attaches, so the
   * root returned is the layout's own, which bind then searches.
   */
  @NonNull
  public static ContentPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPostCommentBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the last attempted id; e.g. with comment_send absent the first
    // three lookups succeed and R.id.comment_send is reported.
    missingId: {
      id = R.id.comment_bottom_layout;
      RelativeLayout commentBottomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentBottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_recycler_view;
      RecyclerView commentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.comment_send;
      Button commentSend = (Button) ViewBindings.findChildViewById(rootView, id);
      if (commentSend == null) {
        break missingId;
      }

      return new ContentPostCommentBinding((RelativeLayout) rootView, commentBottomLayout,
          commentEditText, commentRecyclerView, commentSend);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

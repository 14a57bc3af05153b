/*
 * Wraps an inflated wall item layout, a LinearLayout root holding eleven child views (icons,
 * counts, avatar, texts, image), and exposes each child as a typed final field. Callers either use
 * one of the inflate methods, which end in bind, or call bind on a view they already have. bind
 * looks up every child by ID in a fixed order and builds the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The object holds nothing
 * beyond these view references.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class WallItemBinding
    implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView wallItemComment;

  public final TextView wallItemCommentCount;

  public final CircleImageView wallItemFriendAvatar;

  public final TextView wallItemFriendDescription;

  public final TextView wallItemFriendName;

  public final ImageView wallItemImage;

  public final ImageView wallItemLike;

  public final TextView wallItemLikeCount;

  public final ImageView wallItemShare;

  public final TextView wallItemTime;

  public final TextView wallItemVenue;

  private WallItemBinding(LinearLayout rootView, ImageView wallItemComment,
      TextView wallItemCommentCount, CircleImageView wallItemFriendAvatar,
      TextView wallItemFriendDescription, TextView wallItemFriendName,
      ImageView wallItemImage, ImageView wallItemLike,
      TextView wallItemLikeCount, ImageView wallItemShare,
      TextView wallItemTime, TextView wallItemVenue) {
    this.rootView = rootView;
    this.wallItemComment = wallItemComment;
    this.wallItemCommentCount = wallItemCommentCount;
    this.wallItemFriendAvatar = wallItemFriendAvatar;
    this.wallItemFriendDescription = wallItemFriendDescription;
    this.wallItemFriendName = wallItemFriendName;
    this.wallItemImage = wallItemImage;
    this.wallItemLike = wallItemLike;
    this.wallItemLikeCount = wallItemLikeCount;
    this.wallItemShare = wallItemShare;
    this.wallItemTime = wallItemTime;
    this.wallItemVenue = wallItemVenue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the new view is left detached and its layout params are not resolved
   * against any container.
   */
  public static WallItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WallItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the layout root itself rather than the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.wall_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WallItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found, and the code after the block reports it.
    missingId: {
      id = R.id.wall_item_comment;
      // Each cast assumes the view with that ID has this type; a view of another type throws
      // ClassCastException instead of reaching the missing-view branch.
      ImageView wallItemComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemComment == null) {
        break missingId;
      }

      id = R.id.wall_item_comment_count;
      TextView wallItemCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemCommentCount == null) {
        break missingId;
      }

      id = R.id.wall_item_friend_avatar;
      CircleImageView wallItemFriendAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemFriendAvatar == null) {
        break missingId;
      }

      id = R.id.wall_item_friend_description;
      TextView wallItemFriendDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemFriendDescription == null) {
        break missingId;
      }

      id = R.id.wall_item_friend_name;
      TextView wallItemFriendName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemFriendName == null) {
        break missingId;
      }

      id = R.id.wall_item_image;
      ImageView wallItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemImage == null) {
        break missingId;
      }

      id = R.id.wall_item_like;
      ImageView wallItemLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemLike == null) {
        break missingId;
      }

      id = R.id.wall_item_like_count;
      TextView wallItemLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemLikeCount == null) {
        break missingId;
      }

      id = R.id.wall_item_share;
      ImageView wallItemShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemShare == null) {
        break missingId;
      }

      id = R.id.wall_item_time;
      TextView wallItemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemTime == null) {
        break missingId;
      }

      id = R.id.wall_item_venue;
      TextView wallItemVenue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wallItemVenue == null) {
        break missingId;
      }

      // The root is cast here as well, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child is present.
      return new WallItemBinding((LinearLayout) rootView, wallItemComment, wallItemCommentCount,
          wallItemFriendAvatar, wallItemFriendDescription, wallItemFriendName, wallItemImage,
          wallItemLike, wallItemLikeCount, wallItemShare, wallItemTime, wallItemVenue);
    }
    // Turns the numeric ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_new_post2 layout so callers reach its ten child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which finds each
 * child under the root, casts it to its declared type and passes them all to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. A binding
 * is created only after every required child has been found, so none of its fields is null.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewPost2Binding implements ViewBinding {
  /**
   * The inflated layout root, exposed through getRoot. bind casts it to CoordinatorLayout, so a
   * layout with a root of another type fails with a ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final LinearLayout layoutPostChooseSource;

  public final RelativeLayout layoutPostImageContent;

  public final ImageView newPostBack;

  public final ImageView newPostCamera;

  public final ImageView newPostClearImage;

  public final EditText newPostEditText;

  public final ImageView newPostGallery;

  public final ImageView newPostImage;

  public final TextView newPostSubmit;

  public final TextView newPostVenueName;

  /**
   * Private so that instances come only from bind, after each argument has been checked for null.
   */
  private ActivityNewPost2Binding(CoordinatorLayout rootView,
      LinearLayout layoutPostChooseSource,
      RelativeLayout layoutPostImageContent, ImageView newPostBack,
      ImageView newPostCamera, ImageView newPostClearImage,
      EditText newPostEditText, ImageView newPostGallery,
      ImageView newPostImage, TextView newPostSubmit,
      TextView newPostVenueName) {
    this.rootView = rootView;
    this.layoutPostChooseSource = layoutPostChooseSource;
    this.layoutPostImageContent = layoutPostImageContent;
    this.newPostBack = newPostBack;
    this.newPostCamera = newPostCamera;
    this.newPostClearImage = newPostClearImage;
    this.newPostEditText = newPostEditText;
    this.newPostGallery = newPostGallery;
    this.newPostImage = newPostImage;
    this.newPostSubmit = newPostSubmit;
    this.newPostVenueName = newPostVenueName;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityNewPost2Binding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  public static ActivityNewPost2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added afterwards with
    // addView, so parent must be non-null in that case or addView throws. A non-null parent still
    // lets the inflater build layout params for the root even when it is not attached.
    View root = inflater.inflate(R.layout.activity_new_post2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNewPost2Binding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block is the single failure exit. Every break skips the return and lands on the
    // throw below, and id still holds the lookup that failed.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the missing view. For
      // example, if new_post_camera and new_post_image are both absent, the camera ID is reported
      // because it is checked first.
      id = R.ViewIds.layout_post_choose_source;
      // findChildViewById searches the views below rootView, not rootView itself. If a view with
      // this ID is a different widget type, this cast throws ClassCastException instead of taking
      // the missing-view path.
      LinearLayout layoutPostChooseSource = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPostChooseSource == null) {
        break missingId;
      }

      id = R.ViewIds.layout_post_image_content;
      RelativeLayout layoutPostImageContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPostImageContent == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_back;
      ImageView newPostBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newPostBack == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_camera;
      ImageView newPostCamera = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newPostCamera == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_clear_image;
      ImageView newPostClearImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newPostClearImage == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_edit_text;
      EditText newPostEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (newPostEditText == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_gallery;
      ImageView newPostGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newPostGallery == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_image;
      ImageView newPostImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (newPostImage == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_submit;
      TextView newPostSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newPostSubmit == null) {
        break missingId;
      }

      id = R.ViewIds.new_post_venue_name;
      TextView newPostVenueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newPostVenueName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast comes last, so a missing child is
      // reported before a wrong root type.
      return new ActivityNewPost2Binding((CoordinatorLayout) rootView, layoutPostChooseSource,
          layoutPostImageContent, newPostBack, newPostCamera, newPostClearImage, newPostEditText,
          newPostGallery, newPostImage, newPostSubmit, newPostVenueName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

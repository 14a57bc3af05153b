/*
 * Wraps the custom_toast layout, giving typed access to its image and its text view. inflate
 * creates the tree and hands the root to bind, which looks up the two children by id and throws
 * with the missing id's name if either is absent. toastLayoutRoot is never looked up; it is the
 * root itself, so it and getRoot() are the same LinearLayout.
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

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView toastContent;

  /**
   * Same object as rootView, so changing it changes the whole toast view.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView toastContent, @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.image = image;
    this.toastContent = toastContent;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so bind gets the
    // toast's own LinearLayout.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    missingId: {
      // If both image and toast_content are missing, image is checked first and is the one
      // reported.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toast_content;
      TextView toastContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toastContent == null) {
        break missingId;
      }

      // Taken from rootView, not found by id, so it can never be the missing view; the cast fails
      // if the root is not a LinearLayout.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new CustomToastBinding((LinearLayout) rootView, image, toastContent,
          toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}

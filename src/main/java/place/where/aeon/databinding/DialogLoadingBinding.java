/*
 * Binds the dialog_loading layout, whose RelativeLayout root holds one ImageView. bind looks up
 * that image by id and throws, naming the id, if it is missing. dialogLoadingLayout is simply the
 * root again, so it and getRoot() return the same view.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogLoadingImage;

  /**
   * Same instance as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout dialogLoadingLayout;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogLoadingImage, @NonNull RelativeLayout dialogLoadingLayout) {
    this.rootView = rootView;
    this.dialogLoadingImage = dialogLoadingImage;
    this.dialogLoadingLayout = dialogLoadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching is done in addView below.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // A missing view puts its id into the error message.
    int id;
    // Only one lookup can fail, so when the throw is reached, id always names
    // dialog_loading_image.
    missingId: {
      id = R.id.dialog_loading_image;
      ImageView dialogLoadingImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogLoadingImage == null) {
        break missingId;
      }

      // The root is reused instead of looked up; this cast fails if the root is not a
      // RelativeLayout.
      RelativeLayout dialogLoadingLayout = (RelativeLayout) rootView;

      return new DialogLoadingBinding((RelativeLayout) rootView, dialogLoadingImage,
          dialogLoadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

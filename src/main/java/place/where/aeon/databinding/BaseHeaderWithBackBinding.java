/*
 * Binds the base_header_with_back layout, a RelativeLayout root with two image buttons and two
 * text views. inflate passes the new tree to bind, which looks the four children up in field
 * order. It either builds the binding or throws naming the first id it could not find, and the
 * fields are final and never null afterwards.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class BaseHeaderWithBackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton headerBack;

  @NonNull
  public final TextView headerRightButton;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageButton leftMargin;

  private BaseHeaderWithBackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton headerBack, @NonNull TextView headerRightButton,
      @NonNull TextView headerTitle, @NonNull ImageButton leftMargin) {
    this.rootView = rootView;
    this.headerBack = headerBack;
    this.headerRightButton = headerRightButton;
    this.headerTitle = headerTitle;
    this.leftMargin = leftMargin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHeaderWithBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHeaderWithBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so a non-null parent just supplies LayoutParams; passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.base_header_with_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHeaderWithBackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is kept outside the block for the error path: if header_back and header_right_button are
    // found but header_title is not, id stays at R.id.header_title and the message reports that
    // name.
    missingId: {
      id = R.id.header_back;
      ImageButton headerBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (headerBack == null) {
        break missingId;
      }

      id = R.id.header_right_button;
      TextView headerRightButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerRightButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.left_margin;
      // The view with id left_margin must be an ImageButton, or the cast throws ClassCastException
      // instead of the missing-id message.
      ImageButton leftMargin = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      // Only reached after all four lookups; the root must be a RelativeLayout for this cast.
      return new BaseHeaderWithBackBinding((RelativeLayout) rootView, headerBack, headerRightButton,
          headerTitle, leftMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

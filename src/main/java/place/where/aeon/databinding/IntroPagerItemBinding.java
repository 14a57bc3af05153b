/*
 * Wraps the intro_pager_item layout so callers get its image view as a typed field instead of
 * looking it up by id. Both inflate overloads end in bind, which checks that the image is present
 * and only then builds an instance. A missing image raises NullPointerException naming its
 * resource, and a root that is not a LinearLayout fails the cast with ClassCastException.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class IntroPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPagerItem;

  private IntroPagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPagerItem) {
    this.rootView = rootView;
    this.imgPagerItem = imgPagerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater apply the parent's layout
    // parameters to the root without adding it. Attaching happens just below, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.intro_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_pager_item;
      ImageView imgPagerItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPagerItem == null) {
        break missingId;
      }

      return new IntroPagerItemBinding((LinearLayout) rootView, imgPagerItem);
    }
    // Reached only after a break, when id holds the identifier whose lookup failed;
    // getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root LinearLayout of the poi_top_item layout together with its img_icon ImageView and
 * txt_name TextView. inflate creates the view tree and passes it to bind, which looks up both
 * children and builds the holder only if both exist, so the two public fields are never null.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

/**
 * An {@link a_2} for the layout labeled "poi_top_item.xml".
 */
@SuppressWarnings("unused")
public final class PoiTopItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  private PoiTopItemBinding(LinearLayout rootView, ImageView imgIcon, TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout parameters; addView attaches when asked
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.poi_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiTopItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with its ID in id; img_icon is checked first, so it is the one
    // reported if both are absent.
    missingId: {
      id = R.ViewIds.img_icon;
      ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.ViewIds.txt_name;
      TextView txtName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PoiTopItemBinding((LinearLayout) rootView, imgIcon, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

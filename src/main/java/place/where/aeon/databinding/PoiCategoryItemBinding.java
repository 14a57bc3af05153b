/*
 * Holds the root LinearLayout of the poi_category_item layout with its icon ImageView and name
 * TextView. The inflate overloads build the view tree and pass it to bind, which looks up both
 * children by ID and only then calls the private constructor, so a holder never has a null field.
 * bind can also be called on a tree inflated elsewhere, as long as its root is a LinearLayout.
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
 * An {@link a_2} for the layout labeled "poi_category_item.xml".
 */
@SuppressWarnings("unused")
public final class PoiCategoryItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  @NonNull
  public final ImageView poiCategoryIcon;

  @NonNull
  public final TextView poiCategoryName;

  private PoiCategoryItemBinding(LinearLayout rootView, ImageView poiCategoryIcon,
      TextView poiCategoryName) {
    this.rootView = rootView;
    this.poiCategoryIcon = poiCategoryIcon;
    this.poiCategoryName = poiCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout parameters; addView attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.poi_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves its ID in id for the message below. The icon is looked up first, so
    // if both views are absent the exception names poi_category_icon.
    missingId: {
      id = R.ViewIds.poi_category_icon;
      ImageView poiCategoryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiCategoryIcon == null) {
        break missingId;
      }

      id = R.ViewIds.poi_category_name;
      TextView poiCategoryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiCategoryName == null) {
        break missingId;
      }

      return new PoiCategoryItemBinding((LinearLayout) rootView, poiCategoryIcon, poiCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

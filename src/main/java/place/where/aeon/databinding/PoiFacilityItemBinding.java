/*
 * Gives typed access to the root LinearLayout of the poi_facility_item layout and its two
 * children, a facility icon and a facility name. inflate creates the view tree from the layout
 * resource and delegates to bind. bind finds each child by ID, throwing if one is absent, and only
 * then runs the private constructor, so the fields stay final and non-null for the holder's whole
 * life.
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
 * An {@link a_2} for the layout labeled "poi_facility_item.xml".
 */
@SuppressWarnings("unused")
public final class PoiFacilityItemBinding implements ViewBinding {

  private final LinearLayout rootView;

  @NonNull
  public final ImageView poiFacilityIcon;

  @NonNull
  public final TextView poiFacilityName;

  private PoiFacilityItemBinding(LinearLayout rootView, ImageView poiFacilityIcon,
      TextView poiFacilityName) {
    this.rootView = rootView;
    this.poiFacilityIcon = poiFacilityIcon;
    this.poiFacilityName = poiFacilityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoiFacilityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, never for attaching; addView attaches
    // afterwards when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.poi_facility_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoiFacilityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoiFacilityItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon lookup runs before the name lookup, so with both missing the message reports
    // poi_facility_icon.
    missingId: {
      id = R.ViewIds.poi_facility_icon;
      ImageView poiFacilityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiFacilityIcon == null) {
        break missingId;
      }

      id = R.ViewIds.poi_facility_name;
      TextView poiFacilityName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiFacilityName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new PoiFacilityItemBinding((LinearLayout) rootView, poiFacilityIcon, poiFacilityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

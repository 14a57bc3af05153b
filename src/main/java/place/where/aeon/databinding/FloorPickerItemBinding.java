/*
 * Wraps a floor picker list item whose only required child is a name TextView inside a
 * LinearLayout root. inflate builds the layout without attaching it and passes the root to bind.
 * bind finds the TextView or throws a NullPointerException naming its resource.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class FloorPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView floorPickerItemName;

  private FloorPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView floorPickerItemName) {
    this.rootView = rootView;
    this.floorPickerItemName = floorPickerItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters. Attaching happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.floor_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.floor_picker_item_name;
      TextView floorPickerItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floorPickerItemName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FloorPickerItemBinding((LinearLayout) rootView, floorPickerItemName);
    }
    // Only one lookup can fail here, so the message always names floor_picker_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

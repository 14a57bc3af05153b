/*
 * Gives typed access to the views of the floor picker button layout so callers avoid repeated id
 * lookups. inflate builds the layout and passes its root to bind. bind finds the three required
 * children, throws a NullPointerException naming the first one it cannot find, and hands
 * everything to the private constructor. The public floorPickerLayout and the private rootView
 * hold the same LinearLayout, the layout root itself.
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

public final class FloorPickerButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout floorPickerBtnLayout;

  @NonNull
  public final ImageView floorPickerButtonDropdown;

  @NonNull
  public final TextView floorPickerButtonName;

  /**
   * Not a child view: bind fills it with the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout floorPickerLayout;

  private FloorPickerButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout floorPickerBtnLayout, @NonNull ImageView floorPickerButtonDropdown,
      @NonNull TextView floorPickerButtonName, @NonNull LinearLayout floorPickerLayout) {
    this.rootView = rootView;
    this.floorPickerBtnLayout = floorPickerBtnLayout;
    this.floorPickerButtonDropdown = floorPickerButtonDropdown;
    this.floorPickerButtonName = floorPickerButtonName;
    this.floorPickerLayout = floorPickerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloorPickerButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloorPickerButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is always false here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.floor_picker_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloorPickerButtonLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.floor_picker_btn_layout;
      // A null result means no view with this id exists under the root. The cast throws
      // ClassCastException if that view has a different type.
      LinearLayout floorPickerBtnLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (floorPickerBtnLayout == null) {
        break missingId;
      }

      id = R.id.floor_picker_button_dropdown;
      ImageView floorPickerButtonDropdown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floorPickerButtonDropdown == null) {
        break missingId;
      }

      id = R.id.floor_picker_button_name;
      TextView floorPickerButtonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (floorPickerButtonName == null) {
        break missingId;
      }

      // The root doubles as floorPickerLayout. A root that is not a LinearLayout fails this cast
      // with ClassCastException.
      LinearLayout floorPickerLayout = (LinearLayout) rootView;

      return new FloorPickerButtonLayoutBinding((LinearLayout) rootView, floorPickerBtnLayout,
          floorPickerButtonDropdown, floorPickerButtonName, floorPickerLayout);
    }
    // Reached only through a break, while id still holds the failed lookup. For example, if the
    // name TextView is absent, id is floor_picker_button_name and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

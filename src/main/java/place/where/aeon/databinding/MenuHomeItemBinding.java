/*
 * Wraps the menu_home_item layout: a RelativeLayout root with an icon ImageView and a name
 * TextView. Both inflate overloads pass through bind, which finds the icon and then the name by
 * id. It throws on the first missing one, so no instance exists with either field absent.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class MenuHomeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuItemName;

  private MenuHomeItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuItemIcon,
      @NonNull TextView menuItemName) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
    this.menuItemName = menuItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching the root. Attaching is separate, and a
    // null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menu_item_icon;
      ImageView menuItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      // Checked only after the icon was found. If both views are missing, the message names
      // menu_item_icon, not menu_item_name.
      id = R.id.menu_item_name;
      TextView menuItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new MenuHomeItemBinding((RelativeLayout) rootView, menuItemIcon, menuItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the menu_home_header layout: a LinearLayout root holding a circular avatar image, a
 * user-name TextView and a RelativeLayout named settingHeader. bind looks them up in that order
 * and stops at the first one missing, throwing a NullPointerException with its resource name. Only
 * when all three are found does it call the private constructor. The inflate overloads feed a
 * freshly inflated tree into bind.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;

public final class MenuHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView menuHomeAvatar;

  @NonNull
  public final TextView menuHomeUserName;

  @NonNull
  public final RelativeLayout settingHeader;

  private MenuHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView menuHomeAvatar, @NonNull TextView menuHomeUserName,
      @NonNull RelativeLayout settingHeader) {
    this.rootView = rootView;
    this.menuHomeAvatar = menuHomeAvatar;
    this.menuHomeUserName = menuHomeUserName;
    this.settingHeader = settingHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of lookups decides the error message. With the avatar present and the user name
    // absent, the break leaves id at R.id.menu_home_user_name, and settingHeader is never checked.
    missingId: {
      id = R.id.menu_home_avatar;
      CircleImageView menuHomeAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeAvatar == null) {
        break missingId;
      }

      id = R.id.menu_home_user_name;
      TextView menuHomeUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeUserName == null) {
        break missingId;
      }

      id = R.id.setting_header;
      RelativeLayout settingHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new MenuHomeHeaderBinding((LinearLayout) rootView, menuHomeAvatar, menuHomeUserName,
          settingHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

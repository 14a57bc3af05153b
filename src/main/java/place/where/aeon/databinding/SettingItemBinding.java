/*
 * Binds one setting_item layout's icon, notification text and label text to final fields under a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind requires all three
 * children and throws an exception naming the first missing ID, so any constructed binding has
 * non-null fields.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class SettingItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView settingItemIcon;

  public final TextView settingItemNotify;

  public final TextView settingItemText;

  private SettingItemBinding(RelativeLayout rootView, ImageView settingItemIcon,
      TextView settingItemNotify, TextView settingItemText) {
    this.rootView = rootView;
    this.settingItemIcon = settingItemIcon;
    this.settingItemNotify = settingItemNotify;
    this.settingItemText = settingItemText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and addView attaches the
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingItemBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view. The lookup
    // order icon, notify, text decides which ID is reported.
    missingId: {
      id = R.ViewIds.setting_item_icon;
      ImageView settingItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingItemIcon == null) {
        break missingId;
      }

      id = R.ViewIds.setting_item_notify;
      TextView settingItemNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingItemNotify == null) {
        break missingId;
      }

      id = R.ViewIds.setting_item_text;
      TextView settingItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingItemText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws.
      return new SettingItemBinding((RelativeLayout) rootView, settingItemIcon, settingItemNotify,
          settingItemText);
    }
    // Reached only after a break; the numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

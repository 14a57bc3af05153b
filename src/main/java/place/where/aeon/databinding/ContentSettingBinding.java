/*
 * Binds the content_setting layout: under a RelativeLayout root, a TextView for about text, a
 * divider View, a profile RelativeLayout, a CircleImageView avatar, a user-name TextView and a
 * RecyclerView. inflate creates the layout and forwards its root to bind. bind checks all six
 * views by id and constructs the object only if every one is present; otherwise it throws, naming
 * the first missing id.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import place.where.aeon.R;
import place.where.aeon.R.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ContentSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final View layoutDivider;

  @NonNull
  public final RelativeLayout layoutProfile;

  /**
   * CircleImageView comes from the de.hdodenhof library; the view under menu_home_avatar must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView menuHomeAvatar;

  @NonNull
  public final TextView menuHomeUserName;

  @NonNull
  public final RecyclerView settingRecyclerView;

  /**
   * Private: an instance exists only after bind has found every view.
   */
  private ContentSettingBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutText,
      @NonNull View layoutDivider, @NonNull RelativeLayout layoutProfile,
      @NonNull CircleImageView menuHomeAvatar, @NonNull TextView menuHomeUserName,
      @NonNull RecyclerView settingRecyclerView) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.layoutDivider = layoutDivider;
    this.layoutProfile = layoutProfile;
    this.menuHomeAvatar = menuHomeAvatar;
    this.menuHomeUserName = menuHomeUserName;
    this.settingRecyclerView = settingRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true LayoutInflater returns parent, not the layout's own
    // root, and bind would then search the wrong view. Attaching, when asked for, is done by
    // addView below.
    View root = inflater.inflate(R.layout.content_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingBinding bind(@NonNull View rootView) {
    // Holds the last attempted id; it is still set after a break so the error names the view that
    // was not found.
    int id;
    missingId: {
      id = ViewIds.about_text;
      TextView aboutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = ViewIds.layout_divider;
      // The divider field is a plain View, so any view class under layout_divider is accepted.
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = ViewIds.layout_profile;
      RelativeLayout layoutProfile = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = ViewIds.menu_home_avatar;
      // The cast runs before the null test; a view of another class under this id throws
      // ClassCastException.
      CircleImageView menuHomeAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeAvatar == null) {
        break missingId;
      }

      id = ViewIds.menu_home_user_name;
      TextView menuHomeUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeUserName == null) {
        break missingId;
      }

      id = ViewIds.setting_recycler_view;
      RecyclerView settingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; the root cast to RelativeLayout is the final
      // check.
      return new ContentSettingBinding((RelativeLayout) rootView, aboutText, layoutDivider,
          layoutProfile, menuHomeAvatar, menuHomeUserName, settingRecyclerView);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

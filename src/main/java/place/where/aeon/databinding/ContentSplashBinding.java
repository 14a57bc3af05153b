/*
 * Binds the content_splash layout, a RelativeLayout root with one TextView, settingBuildVersion.
 * inflate forwards the inflated root to bind, which fails at once if that TextView is absent.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;
import place.where.aeon.R.ViewIds;

import androidx.viewbinding.ViewBindings;

public final class ContentSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView settingBuildVersion;

  /**
   * Private; bind is the only caller.
   */
  private ContentSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView settingBuildVersion) {
    this.rootView = rootView;
    this.settingBuildVersion = settingBuildVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; parent is used for layout params
    // and, if attaching is asked for, for the addView below.
    View root = inflater.inflate(R.layout.content_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSplashBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: the null check and the throw are inline, with
    // the same message form.
    int id= ViewIds.setting_build_version;
      TextView settingBuildVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingBuildVersion == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ContentSplashBinding((RelativeLayout) rootView, settingBuildVersion);
  }
}

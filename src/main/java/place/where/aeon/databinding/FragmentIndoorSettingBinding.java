/*
 * Binds an indoor settings layout whose single required child is a RecyclerView inside a
 * LinearLayout root. inflate builds the layout and calls bind. bind finds the RecyclerView or
 * throws a NullPointerException naming its resource.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class FragmentIndoorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView settingRecyclerView;

  private FragmentIndoorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView settingRecyclerView) {
    this.rootView = rootView;
    this.settingRecyclerView = settingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndoorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndoorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root by hand below, so a parent must be supplied.
    View root = inflater.inflate(R.layout.fragment_indoor_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndoorSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.setting_recycler_view;
      // The cast throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView settingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentIndoorSettingBinding((LinearLayout) rootView, settingRecyclerView);
    }
    // With only one lookup, the message always names setting_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

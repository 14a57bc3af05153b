/*
 * Gives typed access to the dialog_fragment_menu layout: two RelativeLayout rows and a
 * RecyclerView under a LinearLayout root. inflate creates the tree and passes its root to bind.
 * bind resolves the three ids in turn, builds the binding only if all three exist, and otherwise
 * throws with the name of the first missing id.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class DialogFragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout menuHomeHelp;

  @NonNull
  public final RelativeLayout menuHomeSetting;

  /**
   * Only found here, not set up; a RecyclerView shows no items until a layout manager and an
   * adapter are set on it.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  private DialogFragmentMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout menuHomeHelp, @NonNull RelativeLayout menuHomeSetting,
      @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.menuHomeHelp = menuHomeHelp;
    this.menuHomeSetting = menuHomeSetting;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps bind working on the menu's own root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.dialog_fragment_menu, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // Checked in the order help, setting, list; with help and list both missing, only
    // menu_home_help is reported.
    missingId: {
      id = R.id.menu_home_help;
      RelativeLayout menuHomeHelp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeHelp == null) {
        break missingId;
      }

      id = R.id.menu_home_setting;
      RelativeLayout menuHomeSetting = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (menuHomeSetting == null) {
        break missingId;
      }

      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentMenuBinding((LinearLayout) rootView, menuHomeHelp, menuHomeSetting,
          menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

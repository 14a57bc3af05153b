/*
 * Inflates or wraps the fragment_press_release layout and holds typed references to its
 * LinearLayout root and three LinearLayout children. Both inflate overloads end in bind. bind
 * looks up each child by id once and either builds the holder or throws, so a returned object
 * always has all four references set. The holder keeps no other state, and callers read the public
 * fields or getRoot() after inflation.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class FragmentPressReleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fairProgramItem;

  @NonNull
  public final LinearLayout pressReleaseItem;

  @NonNull
  public final LinearLayout scheduleItem;

  private FragmentPressReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fairProgramItem, @NonNull LinearLayout pressReleaseItem,
      @NonNull LinearLayout scheduleItem) {
    this.rootView = rootView;
    this.fairProgramItem = fairProgramItem;
    this.pressReleaseItem = pressReleaseItem;
    this.scheduleItem = scheduleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPressReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a non-null parent only supplies layout params for
    // the root. Attaching is done by hand below, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_press_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressReleaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if press_release_item and schedule_item are both absent, id holds
    // R.id.press_release_item when the block is left.
    missingId: {
      id = R.id.fair_program_item;
      LinearLayout fairProgramItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fairProgramItem == null) {
        break missingId;
      }

      id = R.id.press_release_item;
      LinearLayout pressReleaseItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pressReleaseItem == null) {
        break missingId;
      }

      id = R.id.schedule_item;
      LinearLayout scheduleItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scheduleItem == null) {
        break missingId;
      }

      return new FragmentPressReleaseBinding((LinearLayout) rootView, fairProgramItem,
          pressReleaseItem, scheduleItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an events layout whose root is itself a RecyclerView. bind does no child lookup and only
 * casts the root. The single public field therefore refers to the same object as getRoot.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Identical to rootView, because bind passes the same cast root twice.
   */
  @NonNull
  public final RecyclerView eventRecyclerView;

  private FragmentEventsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView eventRecyclerView) {
    this.rootView = rootView;
    this.eventRecyclerView = eventRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root below, so the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java. Without this check, a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView eventRecyclerView = (RecyclerView) rootView;

    return new FragmentEventsBinding((RecyclerView) rootView, eventRecyclerView);
  }
}

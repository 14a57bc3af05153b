/*
 * Binds a deals screen holding a RecyclerView list and a FloatingSearchView bar under a
 * RelativeLayout root. inflate builds the layout and calls bind. bind looks up the list first and
 * then the search bar, throwing a NullPointerException with the resource name of whichever is
 * missing first. Callers reach the root only through getRoot.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.arlib.floatingsearchview.FloatingSearchView;

import place.where.aeon.R;

public final class FragmentDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final FloatingSearchView floatingSearchViewDeals;

  private FragmentDealsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dealsRecyclerView,
      @NonNull FloatingSearchView floatingSearchViewDeals) {
    this.rootView = rootView;
    this.dealsRecyclerView = dealsRecyclerView;
    this.floatingSearchViewDeals = floatingSearchViewDeals;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters here. A true attachToParent adds the root below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.deals_recycler_view;
      // A null result ends the search at once, so the search bar is never looked up when the list
      // is missing.
      RecyclerView dealsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.floating_search_view_deals;
      // The FloatingSearchView type comes from the floatingsearchview library. A view with this id
      // but a different class throws ClassCastException.
      FloatingSearchView floatingSearchViewDeals =
          (FloatingSearchView) ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchViewDeals == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentDealsBinding((RelativeLayout) rootView, dealsRecyclerView,
          floatingSearchViewDeals);
    }
    // id names the failed lookup. For example, it is floating_search_view_deals when only the
    // search bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the exhibitors screen: a RecyclerView list, a FloatingSearchView bar and a header
 * LinearLayout under a RelativeLayout root. inflate builds the layout and calls bind. bind finds
 * the three children in order, reporting the first one it cannot find by resource name, and
 * exposes the root a second time as fragmentExhibitorRoot.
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

import com.arlib.floatingsearchview.FloatingSearchView;

import place.where.aeon.R;

public final class FragmentExhibitorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView exhibitorsRecyclerView;

  @NonNull
  public final FloatingSearchView floatingSearchViewExhibitors;

  @NonNull
  public final LinearLayout fragmentExhibitorHeader;

  /**
   * Not looked up: bind fills it with the root, so it matches getRoot.
   */
  @NonNull
  public final RelativeLayout fragmentExhibitorRoot;

  private FragmentExhibitorsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView exhibitorsRecyclerView,
      @NonNull FloatingSearchView floatingSearchViewExhibitors,
      @NonNull LinearLayout fragmentExhibitorHeader,
      @NonNull RelativeLayout fragmentExhibitorRoot) {
    this.rootView = rootView;
    this.exhibitorsRecyclerView = exhibitorsRecyclerView;
    this.floatingSearchViewExhibitors = floatingSearchViewExhibitors;
    this.fragmentExhibitorHeader = fragmentExhibitorHeader;
    this.fragmentExhibitorRoot = fragmentExhibitorRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExhibitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout parameters. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exhibitors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExhibitorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is list, search bar, header. A missing list stops the search before the
      // other two are checked.
      id = R.ViewIds.exhibitors_recycler_view;
      RecyclerView exhibitorsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (exhibitorsRecyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.floating_search_view_exhibitors;
      // A view with this id that is not a FloatingSearchView throws ClassCastException rather than
      // breaking out.
      FloatingSearchView floatingSearchViewExhibitors =
          (FloatingSearchView) ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchViewExhibitors == null) {
        break missingId;
      }

      id = R.ViewIds.fragment_exhibitor_header;
      LinearLayout fragmentExhibitorHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentExhibitorHeader == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a RelativeLayout throws
      // ClassCastException only once every child was found.
      RelativeLayout fragmentExhibitorRoot = (RelativeLayout) rootView;

      return new FragmentExhibitorsBinding((RelativeLayout) rootView, exhibitorsRecyclerView,
          floatingSearchViewExhibitors, fragmentExhibitorHeader, fragmentExhibitorRoot);
    }
    // For example, when the list and search bar exist but the header does not, id is
    // fragment_exhibitor_header and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the pois_facilities_and_categories layout to typed, final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind finds each required child by ID in a fixed order and calls the private
 * constructor only after all of them are found. A missing child ends binding with an exception
 * that names its ID. The object holds no other state, and getRoot returns the top LinearLayout.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class PoisFacilitiesAndCategoriesBinding implements ViewBinding {
  /**
   * Top of the inflated tree, also stored as indoorSearchContentLayoutFacilitiesCategories,
   * because bind performs no separate lookup for that field.
   */
  private final LinearLayout rootView;

  public final RecyclerView indoorSearchContentCategoriesRecycleView;

  public final TextView indoorSearchContentCategoriesTitle;

  public final RecyclerView indoorSearchContentFacilitiesRecycleView;

  public final TextView indoorSearchContentFacilitiesTitle;

  public final LinearLayout indoorSearchContentLayoutFacilities;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for a child.
   */
  public final LinearLayout indoorSearchContentLayoutFacilitiesCategories;

  public final LinearLayout indoorSearchTop;

  public final RecyclerView indoorSearchTopRecycleView;

  private PoisFacilitiesAndCategoriesBinding(LinearLayout rootView,
      RecyclerView indoorSearchContentCategoriesRecycleView,
      TextView indoorSearchContentCategoriesTitle,
      RecyclerView indoorSearchContentFacilitiesRecycleView,
      TextView indoorSearchContentFacilitiesTitle,
      LinearLayout indoorSearchContentLayoutFacilities,
      LinearLayout indoorSearchContentLayoutFacilitiesCategories,
      LinearLayout indoorSearchTop, RecyclerView indoorSearchTopRecycleView) {
    this.rootView = rootView;
    this.indoorSearchContentCategoriesRecycleView = indoorSearchContentCategoriesRecycleView;
    this.indoorSearchContentCategoriesTitle = indoorSearchContentCategoriesTitle;
    this.indoorSearchContentFacilitiesRecycleView = indoorSearchContentFacilitiesRecycleView;
    this.indoorSearchContentFacilitiesTitle = indoorSearchContentFacilitiesTitle;
    this.indoorSearchContentLayoutFacilities = indoorSearchContentLayoutFacilities;
    this.indoorSearchContentLayoutFacilitiesCategories = indoorSearchContentLayoutFacilitiesCategories;
    this.indoorSearchTop = indoorSearchTop;
    this.indoorSearchTopRecycleView = indoorSearchTopRecycleView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PoisFacilitiesAndCategoriesBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is inflated without a container and left detached; the caller
    // must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static PoisFacilitiesAndCategoriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params during inflation and
    // the root is attached by hand below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pois_facilities_and_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PoisFacilitiesAndCategoriesBinding bind(View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding the one view that was
    // not found. Lookups stop at the first miss: if the categories title is absent, the facilities
    // views are never searched.
    missingId: {
      id = R.ViewIds.indoor_search_content_categories_recycle_view;
      // The cast throws ClassCastException if the view with this ID is not a RecyclerView; a type
      // mismatch is not reported as a missing view.
      RecyclerView indoorSearchContentCategoriesRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentCategoriesRecycleView == null) {
        break missingId;
      }

      id = R.ViewIds.indoor_search_content_categories_title;
      TextView indoorSearchContentCategoriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentCategoriesTitle == null) {
        break missingId;
      }

      id = R.ViewIds.indoor_search_content_facilities_recycle_view;
      RecyclerView indoorSearchContentFacilitiesRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentFacilitiesRecycleView == null) {
        break missingId;
      }

      id = R.ViewIds.indoor_search_content_facilities_title;
      TextView indoorSearchContentFacilitiesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentFacilitiesTitle == null) {
        break missingId;
      }

      id = R.ViewIds.indoor_search_content_layout_facilities;
      LinearLayout indoorSearchContentLayoutFacilities = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchContentLayoutFacilities == null) {
        break missingId;
      }

      // No lookup and no break here: id still holds the facilities layout ID, but that value is
      // only read after a break, so it does no harm.
      LinearLayout indoorSearchContentLayoutFacilitiesCategories = (LinearLayout) rootView;

      id = R.ViewIds.indoor_search_top;
      LinearLayout indoorSearchTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchTop == null) {
        break missingId;
      }

      id = R.ViewIds.indoor_search_top_recycle_view;
      RecyclerView indoorSearchTopRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (indoorSearchTopRecycleView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; a root that is not a LinearLayout
      // would already have failed at the earlier cast.
      return new PoisFacilitiesAndCategoriesBinding((LinearLayout) rootView,
          indoorSearchContentCategoriesRecycleView, indoorSearchContentCategoriesTitle,
          indoorSearchContentFacilitiesRecycleView, indoorSearchContentFacilitiesTitle,
          indoorSearchContentLayoutFacilities, indoorSearchContentLayoutFacilitiesCategories,
          indoorSearchTop, indoorSearchTopRecycleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

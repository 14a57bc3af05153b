/*
 * Binds the search_venues_filter layout: four checkbox-and-row pairs, a text view, and the root,
 * which is also exposed as searchVenuesFilterLayout. Either inflate overload builds the tree and
 * passes the root to bind. bind searches for nine child IDs in order and creates the binding only
 * when every lookup succeeds. The first missing ID is turned into its resource name and thrown in
 * an exception. The fields are final and assigned once in the constructor, so a binding always
 * reflects the tree it was bound to.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class SearchVenuesFilterBinding implements ViewBinding {
  /**
   * Top LinearLayout; the same object is also assigned to searchVenuesFilterLayout.
   */
  private final LinearLayout rootView;

  /**
   * Each filter kind has a CheckBox and a LinearLayout row, bound as separate required views; a
   * layout that drops either one fails binding.
   */
  public final CheckBox filterVenueHotelsCheckbox;

  public final LinearLayout filterVenueHotelsRow;

  public final CheckBox filterVenueMallsCheckbox;

  public final LinearLayout filterVenueMallsRow;

  public final CheckBox filterVenueParksCheckbox;

  public final LinearLayout filterVenueParksRow;

  public final CheckBox filterVenueStationsCheckbox;

  public final LinearLayout filterVenueStationsRow;

  /**
   * Same object as rootView: bind takes the root itself here rather than searching for a child.
   */
  public final LinearLayout searchVenuesFilterLayout;

  public final TextView textView;

  private SearchVenuesFilterBinding(LinearLayout rootView,
      CheckBox filterVenueHotelsCheckbox, LinearLayout filterVenueHotelsRow,
      CheckBox filterVenueMallsCheckbox, LinearLayout filterVenueMallsRow,
      CheckBox filterVenueParksCheckbox, LinearLayout filterVenueParksRow,
      CheckBox filterVenueStationsCheckbox, LinearLayout filterVenueStationsRow,
      LinearLayout searchVenuesFilterLayout, TextView textView) {
    this.rootView = rootView;
    this.filterVenueHotelsCheckbox = filterVenueHotelsCheckbox;
    this.filterVenueHotelsRow = filterVenueHotelsRow;
    this.filterVenueMallsCheckbox = filterVenueMallsCheckbox;
    this.filterVenueMallsRow = filterVenueMallsRow;
    this.filterVenueParksCheckbox = filterVenueParksCheckbox;
    this.filterVenueParksRow = filterVenueParksRow;
    this.filterVenueStationsCheckbox = filterVenueStationsCheckbox;
    this.filterVenueStationsRow = filterVenueStationsRow;
    this.searchVenuesFilterLayout = searchVenuesFilterLayout;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SearchVenuesFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchVenuesFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only contributes layout params and the root
    // is attached by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.search_venues_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchVenuesFilterBinding bind(View rootView) {
    int id;
    // Setting id before each lookup lets a break leave it naming the missing view. The order is
    // hotels, malls, parks, stations, then textView, so if both malls views and textView are
    // absent, the message names the malls checkbox.
    missingId: {
      id = R.ViewIds.filter_venue_hotels_checkbox;
      // A view with this ID that is not a CheckBox makes the cast throw ClassCastException instead
      // of reaching the missing-view path.
      CheckBox filterVenueHotelsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueHotelsCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.filter_venue_hotels_row;
      LinearLayout filterVenueHotelsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueHotelsRow == null) {
        break missingId;
      }

      id = R.ViewIds.filter_venue_malls_checkbox;
      CheckBox filterVenueMallsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueMallsCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.filter_venue_malls_row;
      LinearLayout filterVenueMallsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueMallsRow == null) {
        break missingId;
      }

      id = R.ViewIds.filter_venue_parks_checkbox;
      CheckBox filterVenueParksCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueParksCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.filter_venue_parks_row;
      LinearLayout filterVenueParksRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueParksRow == null) {
        break missingId;
      }

      id = R.ViewIds.filter_venue_stations_checkbox;
      CheckBox filterVenueStationsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueStationsCheckbox == null) {
        break missingId;
      }

      id = R.ViewIds.filter_venue_stations_row;
      LinearLayout filterVenueStationsRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueStationsRow == null) {
        break missingId;
      }

      // No lookup and no break; id keeps the stations-row ID, which is harmless because id is read
      // only after a break.
      LinearLayout searchVenuesFilterLayout = (LinearLayout) rootView;

      // Searched after the root step and last of the nine children; its ID is literally textView.
      id = R.ViewIds.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field, so it and searchVenuesFilterLayout refer to
      // the same view.
      return new SearchVenuesFilterBinding((LinearLayout) rootView, filterVenueHotelsCheckbox,
          filterVenueHotelsRow, filterVenueMallsCheckbox, filterVenueMallsRow,
          filterVenueParksCheckbox, filterVenueParksRow, filterVenueStationsCheckbox,
          filterVenueStationsRow, searchVenuesFilterLayout, textView);
    }
    // Reached only after a break; getResourceName converts the numeric id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

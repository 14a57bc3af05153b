/*
 * Holds typed references to the views of the content_filter_venue layout under a LinearLayout
 * root: one CheckBox and one RelativeLayout for each of seven venue kinds (airport, hotels, malls,
 * parks, stations, tourist, trade show). Either inflate overload creates the view tree and hands
 * it to bind. bind looks up all fourteen children by id in a fixed order and builds the instance
 * only if every one is found. The fields are final and set once in the private constructor, so an
 * instance always reflects the tree it was bound to.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class ContentFilterVenueBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the given view to
   * LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Checkbox and row fields come in pairs, one pair per venue kind, each filled from the ids
   * filter_venue_<kind>_checkbox and filter_venue_<kind>_row.
   */
  @NonNull
  public final CheckBox filterVenueAirportCheckbox;

  @NonNull
  public final RelativeLayout filterVenueAirportRow;

  @NonNull
  public final CheckBox filterVenueHotelsCheckbox;

  @NonNull
  public final RelativeLayout filterVenueHotelsRow;

  @NonNull
  public final CheckBox filterVenueMallsCheckbox;

  @NonNull
  public final RelativeLayout filterVenueMallsRow;

  @NonNull
  public final CheckBox filterVenueParksCheckbox;

  @NonNull
  public final RelativeLayout filterVenueParksRow;

  @NonNull
  public final CheckBox filterVenueStationsCheckbox;

  @NonNull
  public final RelativeLayout filterVenueStationsRow;

  @NonNull
  public final CheckBox filterVenueTouristCheckbox;

  @NonNull
  public final RelativeLayout filterVenueTouristRow;

  @NonNull
  public final CheckBox filterVenueTradeShowCheckbox;

  @NonNull
  public final RelativeLayout filterVenueTradeShowRow;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ContentFilterVenueBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox filterVenueAirportCheckbox, @NonNull RelativeLayout filterVenueAirportRow,
      @NonNull CheckBox filterVenueHotelsCheckbox, @NonNull RelativeLayout filterVenueHotelsRow,
      @NonNull CheckBox filterVenueMallsCheckbox, @NonNull RelativeLayout filterVenueMallsRow,
      @NonNull CheckBox filterVenueParksCheckbox, @NonNull RelativeLayout filterVenueParksRow,
      @NonNull CheckBox filterVenueStationsCheckbox, @NonNull RelativeLayout filterVenueStationsRow,
      @NonNull CheckBox filterVenueTouristCheckbox, @NonNull RelativeLayout filterVenueTouristRow,
      @NonNull CheckBox filterVenueTradeShowCheckbox,
      @NonNull RelativeLayout filterVenueTradeShowRow) {
    this.rootView = rootView;
    this.filterVenueAirportCheckbox = filterVenueAirportCheckbox;
    this.filterVenueAirportRow = filterVenueAirportRow;
    this.filterVenueHotelsCheckbox = filterVenueHotelsCheckbox;
    this.filterVenueHotelsRow = filterVenueHotelsRow;
    this.filterVenueMallsCheckbox = filterVenueMallsCheckbox;
    this.filterVenueMallsRow = filterVenueMallsRow;
    this.filterVenueParksCheckbox = filterVenueParksCheckbox;
    this.filterVenueParksRow = filterVenueParksRow;
    this.filterVenueStationsCheckbox = filterVenueStationsCheckbox;
    this.filterVenueStationsRow = filterVenueStationsRow;
    this.filterVenueTouristCheckbox = filterVenueTouristCheckbox;
    this.filterVenueTouristRow = filterVenueTouristRow;
    this.filterVenueTradeShowCheckbox = filterVenueTradeShowCheckbox;
    this.filterVenueTradeShowRow = filterVenueTradeShowRow;
  }

  /**
   * Returns the same LinearLayout that bind received; the narrowed return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout root gets no LayoutParams from a
   * parent; use the three-argument overload when the view goes into a known ViewGroup.
   */
  @NonNull
  public static ContentFilterVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because with attachToParent true the
   * parent is dereferenced to add the view.
   */
  @NonNull
  public static ContentFilterVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs; parent is still passed so the root's layout parameters are built for that
    // parent.
    View root = inflater.inflate(R.layout.content_filter_venue, parent, false);
    // Attachment is done by hand after inflation and only when asked, so the binding's root is the
    // added view itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the whole view tree before constructing anything: a missing id aborts the lookup
   * sequence and throws, so callers never receive a binding with a null field.
   */
  @NonNull
  public static ContentFilterVenueBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id always
    // holds the id of the lookup just attempted, so it names the first missing view in this order.
    missingId: {
      id = R.id.filter_venue_airport_checkbox;
      // The cast runs before the null check, so a view with this id but of another class throws
      // ClassCastException rather than the missing-view error.
      CheckBox filterVenueAirportCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out at once and later ids are never looked up; e.g. if only the
      // hotels row is absent, three lookups succeed, id is left at R.id.filter_venue_hotels_row
      // and that is what the exception reports.
      if (filterVenueAirportCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_venue_airport_row;
      RelativeLayout filterVenueAirportRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueAirportRow == null) {
        break missingId;
      }

      id = R.id.filter_venue_hotels_checkbox;
      CheckBox filterVenueHotelsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueHotelsCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_venue_hotels_row;
      RelativeLayout filterVenueHotelsRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueHotelsRow == null) {
        break missingId;
      }

      id = R.id.filter_venue_malls_checkbox;
      CheckBox filterVenueMallsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueMallsCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_venue_malls_row;
      RelativeLayout filterVenueMallsRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueMallsRow == null) {
        break missingId;
      }

      id = R.id.filter_venue_parks_checkbox;
      CheckBox filterVenueParksCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueParksCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_venue_parks_row;
      RelativeLayout filterVenueParksRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueParksRow == null) {
        break missingId;
      }

      id = R.id.filter_venue_stations_checkbox;
      CheckBox filterVenueStationsCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueStationsCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_venue_stations_row;
      RelativeLayout filterVenueStationsRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueStationsRow == null) {
        break missingId;
      }

      id = R.id.filter_venue_tourist_checkbox;
      CheckBox filterVenueTouristCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueTouristCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_venue_tourist_row;
      RelativeLayout filterVenueTouristRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueTouristRow == null) {
        break missingId;
      }

      id = R.id.filter_venue_trade_show_checkbox;
      CheckBox filterVenueTradeShowCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueTradeShowCheckbox == null) {
        break missingId;
      }

      id = R.id.filter_venue_trade_show_row;
      RelativeLayout filterVenueTradeShowRow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterVenueTradeShowRow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root cast here is the last check.
      return new ContentFilterVenueBinding((LinearLayout) rootView, filterVenueAirportCheckbox,
          filterVenueAirportRow, filterVenueHotelsCheckbox, filterVenueHotelsRow,
          filterVenueMallsCheckbox, filterVenueMallsRow, filterVenueParksCheckbox,
          filterVenueParksRow, filterVenueStationsCheckbox, filterVenueStationsRow,
          filterVenueTouristCheckbox, filterVenueTouristRow, filterVenueTradeShowCheckbox,
          filterVenueTradeShowRow);
    }
    // Resolves the integer id to its resource name, in the package:type/entry form, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying that name, so a layout lacking a
    // required view fails at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

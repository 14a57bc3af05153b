/*
 * Holds typed references to the views of the content_search_venue layout: two EditText fields with
 * their clear ImageButtons, delete and swap ImageButtons, a header RelativeLayout, a separator
 * View and a RecyclerView, under a RelativeLayout root. Callers get an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or from bind directly on
 * a root already inflated from this layout. bind looks up all nine views by id and builds the
 * object only when every one is found, so each public field is non-null on any returned instance.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

import androidx.viewbinding.ViewBindings;

public final class ContentSearchVenueBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to RelativeLayout; getRoot is the only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton searchVenueDelete;

  @NonNull
  public final EditText searchVenueFrom;

  @NonNull
  public final ImageButton searchVenueFromClear;

  @NonNull
  public final RelativeLayout searchVenueHeader;

  @NonNull
  public final View searchVenueHeaderSeparator;

  @NonNull
  public final RecyclerView searchVenueListPoi;

  @NonNull
  public final ImageButton searchVenueSwap;

  @NonNull
  public final EditText searchVenueTo;

  @NonNull
  public final ImageButton searchVenueToClear;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ContentSearchVenueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton searchVenueDelete, @NonNull EditText searchVenueFrom,
      @NonNull ImageButton searchVenueFromClear, @NonNull RelativeLayout searchVenueHeader,
      @NonNull View searchVenueHeaderSeparator, @NonNull RecyclerView searchVenueListPoi,
      @NonNull ImageButton searchVenueSwap, @NonNull EditText searchVenueTo,
      @NonNull ImageButton searchVenueToClear) {
    this.rootView = rootView;
    this.searchVenueDelete = searchVenueDelete;
    this.searchVenueFrom = searchVenueFrom;
    this.searchVenueFromClear = searchVenueFromClear;
    this.searchVenueHeader = searchVenueHeader;
    this.searchVenueHeaderSeparator = searchVenueHeaderSeparator;
    this.searchVenueListPoi = searchVenueListPoi;
    this.searchVenueSwap = searchVenueSwap;
    this.searchVenueTo = searchVenueTo;
    this.searchVenueToClear = searchVenueToClear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSearchVenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent and
    // stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSearchVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for: the parent is only used to build the
    // root's layout params, and the addView below does the attaching. If attachToParent is true
    // while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.content_search_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentSearchVenueBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after a break it still
    // holds the id of the view that was not found.
    int id;
    // Lookups run in this order and the first absent view breaks out. If both search_venue_from
    // and search_venue_to are missing, only search_venue_from is reported.
    missingId: {
      id = R.id.search_venue_delete;
      // The cast comes before the null test: a view under this id that is not an ImageButton
      // throws ClassCastException rather than the missing-view error.
      ImageButton searchVenueDelete = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueDelete == null) {
        break missingId;
      }

      id = R.id.search_venue_from;
      EditText searchVenueFrom = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueFrom == null) {
        break missingId;
      }

      id = R.id.search_venue_from_clear;
      ImageButton searchVenueFromClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueFromClear == null) {
        break missingId;
      }

      id = R.id.search_venue_header;
      RelativeLayout searchVenueHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueHeader == null) {
        break missingId;
      }

      id = R.id.search_venue_header_separator;
      // No cast, because the separator field is a plain View; any view class under this id is
      // accepted.
      View searchVenueHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (searchVenueHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.search_venue_list_poi;
      RecyclerView searchVenueListPoi = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueListPoi == null) {
        break missingId;
      }

      id = R.id.search_venue_swap;
      ImageButton searchVenueSwap = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueSwap == null) {
        break missingId;
      }

      id = R.id.search_venue_to;
      EditText searchVenueTo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueTo == null) {
        break missingId;
      }

      id = R.id.search_venue_to_clear;
      ImageButton searchVenueToClear = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchVenueToClear == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ContentSearchVenueBinding((RelativeLayout) rootView, searchVenueDelete,
          searchVenueFrom, searchVenueFromClear, searchVenueHeader, searchVenueHeaderSeparator,
          searchVenueListPoi, searchVenueSwap, searchVenueTo, searchVenueToClear);
    }
    // Turns the int id into its package:type/entry resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

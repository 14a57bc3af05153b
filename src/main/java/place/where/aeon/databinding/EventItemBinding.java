/*
 * Binds the event_item layout's six TextViews (title, info, address, location, start date, start
 * time) to final fields. inflate produces the tree and passes its root to bind. bind resolves the
 * ids in alphabetical order and builds the binding only once every view is found. Otherwise it
 * throws a NullPointerException carrying the first missing id's name. Each field is a TextView, so
 * a view under one of these ids that is not a TextView fails its cast in bind.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class EventItemBinding implements ViewBinding {
  /**
   * The event item's root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eventItemAddress;

  @NonNull
  public final TextView eventItemInfo;

  @NonNull
  public final TextView eventItemLocation;

  @NonNull
  public final TextView eventItemStartDate;

  @NonNull
  public final TextView eventItemStartTime;

  @NonNull
  public final TextView eventItemTitle;

  /**
   * Private, so every instance has six non-null views checked by bind.
   */
  private EventItemBinding(@NonNull LinearLayout rootView, @NonNull TextView eventItemAddress,
      @NonNull TextView eventItemInfo, @NonNull TextView eventItemLocation,
      @NonNull TextView eventItemStartDate, @NonNull TextView eventItemStartTime,
      @NonNull TextView eventItemTitle) {
    this.rootView = rootView;
    this.eventItemAddress = eventItemAddress;
    this.eventItemInfo = eventItemInfo;
    this.eventItemLocation = eventItemLocation;
    this.eventItemStartDate = eventItemStartDate;
    this.eventItemStartTime = eventItemStartTime;
    this.eventItemTitle = eventItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when a parent is given, so bind always sees the item's LinearLayout.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // Example: if event_item_info and event_item_start_time are both absent, info is the second
    // check and is the one named.
    missingId: {
      id = R.id.event_item_address;
      TextView eventItemAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventItemAddress == null) {
        break missingId;
      }

      id = R.id.event_item_info;
      TextView eventItemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventItemInfo == null) {
        break missingId;
      }

      id = R.id.event_item_location;
      TextView eventItemLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventItemLocation == null) {
        break missingId;
      }

      id = R.id.event_item_start_date;
      TextView eventItemStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventItemStartDate == null) {
        break missingId;
      }

      id = R.id.event_item_start_time;
      TextView eventItemStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventItemStartTime == null) {
        break missingId;
      }

      id = R.id.event_item_title;
      TextView eventItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventItemTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new EventItemBinding((LinearLayout) rootView, eventItemAddress, eventItemInfo,
          eventItemLocation, eventItemStartDate, eventItemStartTime, eventItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

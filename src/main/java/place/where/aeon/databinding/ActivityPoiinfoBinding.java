/*
 * Binds the activity_poiinfo layout, a RelativeLayout root with sixteen required children, to
 * typed final fields. Either inflate overload inflates the layout and delegates to bind. bind
 * locates and casts each child in a fixed order and builds the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;
import place.where.common.view.ui.AEONTextView;

import androidx.viewbinding.ViewBindings;

public final class ActivityPoiinfoBinding implements ViewBinding {
  /**
   * The root view, which bind casts to RelativeLayout after all child lookups have passed.
   */
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so bind applies no cast and any widget type with this ID satisfies it.
   */
  public final View divider;

  public final LinearLayout layoutExhibitorsDetail;

  public final ImageView poiAds;

  /**
   * Each AEONTextView field requires the layout to declare that child as AEONTextView or a
   * subclass. Otherwise the cast in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  public final AEONTextView poiBoothNumber;

  public final AEONTextView poiContactName;

  public final AEONTextView poiDescription;

  public final AEONTextView poiEmail;

  public final AEONTextView poiFloor;

  public final AEONTextView poiFromBtn;

  public final AEONTextView poiMailingAddress;

  /**
   * Unlike its AEONTextView neighbours this is typed as plain TextView, so any TextView subclass
   * passes the cast in bind.
   */
  public final TextView poiName;

  public final AEONTextView poiPhone;

  public final AEONTextView poiTime;

  public final AEONTextView poiToBtn;

  public final AEONTextView poiWebsite;

  public final AEONTextView venueNotAvailableTv;

  /**
   * Reachable only through bind, which guarantees that every argument is non-null.
   */
  private ActivityPoiinfoBinding(RelativeLayout rootView, View divider,
      LinearLayout layoutExhibitorsDetail, ImageView poiAds,
      AEONTextView poiBoothNumber, AEONTextView poiContactName,
      AEONTextView poiDescription, AEONTextView poiEmail,
      AEONTextView poiFloor, AEONTextView poiFromBtn,
      AEONTextView poiMailingAddress, TextView poiName,
      AEONTextView poiPhone, AEONTextView poiTime,
      AEONTextView poiToBtn, AEONTextView poiWebsite,
      AEONTextView venueNotAvailableTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutExhibitorsDetail = layoutExhibitorsDetail;
    this.poiAds = poiAds;
    this.poiBoothNumber = poiBoothNumber;
    this.poiContactName = poiContactName;
    this.poiDescription = poiDescription;
    this.poiEmail = poiEmail;
    this.poiFloor = poiFloor;
    this.poiFromBtn = poiFromBtn;
    this.poiMailingAddress = poiMailingAddress;
    this.poiName = poiName;
    this.poiPhone = poiPhone;
    this.poiTime = poiTime;
    this.poiToBtn = poiToBtn;
    this.poiWebsite = poiWebsite;
    this.venueNotAvailableTv = venueNotAvailableTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPoiinfoBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ActivityPoiinfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // through addView, which needs a non-null parent, while a non-null parent alone only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_poiinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPoiinfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break anywhere in this block jumps straight to the throw after it, skipping the
    // constructor call.
    missingId: {
      // id is updated before each lookup so that the value left at a break is the one that failed.
      // If both poi_email and poi_phone were absent, poi_email would be reported because it is
      // checked earlier.
      id = R.ViewIds.divider;
      // The search covers descendants of rootView only, so a view with this ID on the root itself
      // would not be found.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.layout_exhibitors_detail;
      LinearLayout layoutExhibitorsDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutExhibitorsDetail == null) {
        break missingId;
      }

      id = R.ViewIds.poi_ads;
      ImageView poiAds = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poiAds == null) {
        break missingId;
      }

      id = R.ViewIds.poi_booth_number;
      AEONTextView poiBoothNumber = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiBoothNumber == null) {
        break missingId;
      }

      id = R.ViewIds.poi_contact_name;
      AEONTextView poiContactName = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiContactName == null) {
        break missingId;
      }

      id = R.ViewIds.poi_description;
      AEONTextView poiDescription = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiDescription == null) {
        break missingId;
      }

      id = R.ViewIds.poi_email;
      AEONTextView poiEmail = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiEmail == null) {
        break missingId;
      }

      id = R.ViewIds.poi_floor;
      AEONTextView poiFloor = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiFloor == null) {
        break missingId;
      }

      id = R.ViewIds.poi_from_btn;
      AEONTextView poiFromBtn = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiFromBtn == null) {
        break missingId;
      }

      id = R.ViewIds.poi_mailing_address;
      AEONTextView poiMailingAddress = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiMailingAddress == null) {
        break missingId;
      }

      id = R.ViewIds.poi_name;
      // This lookup casts to TextView, matching the field type, so an AEONTextView placed here
      // would also be accepted if it extends TextView.
      TextView poiName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (poiName == null) {
        break missingId;
      }

      id = R.ViewIds.poi_phone;
      AEONTextView poiPhone = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiPhone == null) {
        break missingId;
      }

      id = R.ViewIds.poi_time;
      AEONTextView poiTime = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiTime == null) {
        break missingId;
      }

      id = R.ViewIds.poi_to_btn;
      AEONTextView poiToBtn = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiToBtn == null) {
        break missingId;
      }

      id = R.ViewIds.poi_website;
      AEONTextView poiWebsite = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (poiWebsite == null) {
        break missingId;
      }

      id = R.ViewIds.venue_not_available_tv;
      AEONTextView venueNotAvailableTv = (AEONTextView) ViewBindings.findChildViewById(rootView, id);
      if (venueNotAvailableTv == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups have returned non-null. Argument order must match
      // the constructor's parameter order, since many share the AEONTextView type and a swap would
      // still compile.
      return new ActivityPoiinfoBinding((RelativeLayout) rootView, divider,
          layoutExhibitorsDetail, poiAds, poiBoothNumber, poiContactName, poiDescription,
          poiEmail, poiFloor, poiFromBtn, poiMailingAddress, poiName, poiPhone, poiTime,
          poiToBtn, poiWebsite, venueNotAvailableTv);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

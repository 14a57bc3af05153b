/*
 * Holds direct references to the views of the content_venue_info layout so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree from that layout and
 * passes its root to bind. bind finds each of eight child views by id, casts it to its widget type
 * and stores it in a final field. The constructor is private, so every instance comes from bind
 * after all eight views were found. The root must be a RelativeLayout and every listed id must be
 * present, or bind throws at once instead of leaving a field null.
 */
package place.where.aeon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import place.where.aeon.R;

public final class ContentVenueInfoBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with its concrete RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutVnuInform;

  @NonNull
  public final LinearLayout layoutVnuLogo;

  @NonNull
  public final TextView venueAddress;

  @NonNull
  public final TextView venuePhone;

  @NonNull
  public final RelativeLayout venuePhoneLayout;

  @NonNull
  public final TextView venueTime;

  @NonNull
  public final TextView venueWebsite;

  @NonNull
  public final RelativeLayout venueWebsiteLayout;

  /**
   * Private so that callers cannot build a binding with unchecked or null views.
   */
  private ContentVenueInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutVnuInform, @NonNull LinearLayout layoutVnuLogo,
      @NonNull TextView venueAddress, @NonNull TextView venuePhone,
      @NonNull RelativeLayout venuePhoneLayout, @NonNull TextView venueTime,
      @NonNull TextView venueWebsite, @NonNull RelativeLayout venueWebsiteLayout) {
    this.rootView = rootView;
    this.layoutVnuInform = layoutVnuInform;
    this.layoutVnuLogo = layoutVnuLogo;
    this.venueAddress = venueAddress;
    this.venuePhone = venuePhone;
    this.venuePhoneLayout = venuePhoneLayout;
    this.venueTime = venueTime;
    this.venueWebsite = venueWebsite;
    this.venueWebsiteLayout = venueWebsiteLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVenueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root get no parent LayoutParams to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVenueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; attaching happens in
    // addView below, so bind still receives the layout's own root rather than the parent, which
    // inflate would return if it attached.
    View root = inflater.inflate(R.layout.content_venue_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVenueInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the error message.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw, with id still
    // holding the id that failed. Views are checked in field order, so if both venue_phone and
    // venue_time are absent, the message names venue_phone.
    missingId: {
      id = R.id.layout_vnu_inform;
      // The cast assumes the view with this id is a LinearLayout; any other widget type throws
      // ClassCastException instead of the missing-id error.
      LinearLayout layoutVnuInform = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVnuInform == null) {
        break missingId;
      }

      id = R.id.layout_vnu_logo;
      LinearLayout layoutVnuLogo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutVnuLogo == null) {
        break missingId;
      }

      id = R.id.venue_address;
      TextView venueAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueAddress == null) {
        break missingId;
      }

      id = R.id.venue_phone;
      TextView venuePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venuePhone == null) {
        break missingId;
      }

      id = R.id.venue_phone_layout;
      RelativeLayout venuePhoneLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (venuePhoneLayout == null) {
        break missingId;
      }

      id = R.id.venue_time;
      TextView venueTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueTime == null) {
        break missingId;
      }

      id = R.id.venue_website;
      TextView venueWebsite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (venueWebsite == null) {
        break missingId;
      }

      id = R.id.venue_website_layout;
      RelativeLayout venueWebsiteLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (venueWebsiteLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; casting rootView throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ContentVenueInfoBinding((RelativeLayout) rootView, layoutVnuInform, layoutVnuLogo,
          venueAddress, venuePhone, venuePhoneLayout, venueTime, venueWebsite, venueWebsiteLayout);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

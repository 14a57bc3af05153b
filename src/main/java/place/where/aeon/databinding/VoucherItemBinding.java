/*
 * Wraps the voucher_item layout, a LinearLayout with code, description, expiry-date and venue-name
 * TextViews, in typed fields. inflate creates the views and passes the root to bind, which finds
 * the four children in a fixed order and builds the binding, or throws naming the first one it
 * could not find.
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

public final class VoucherItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherItemDescription;

  @NonNull
  public final TextView voucherItemExpireDate;

  @NonNull
  public final TextView voucherItemVenueName;

  private VoucherItemBinding(@NonNull LinearLayout rootView, @NonNull TextView voucherCode,
      @NonNull TextView voucherItemDescription, @NonNull TextView voucherItemExpireDate,
      @NonNull TextView voucherItemVenueName) {
    this.rootView = rootView;
    this.voucherCode = voucherCode;
    this.voucherItemDescription = voucherItemDescription;
    this.voucherItemExpireDate = voucherItemExpireDate;
    this.voucherItemVenueName = voucherItemVenueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the voucher root rather than parent. parent only lends
    // layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The IDs are read from R.id. With only voucher_item_expire_date missing, code and description
    // are found and the break after the third lookup reports the expiry-date ID.
    missingId: {
      id = R.id.voucher_code;
      TextView voucherCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_item_description;
      TextView voucherItemDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherItemDescription == null) {
        break missingId;
      }

      id = R.id.voucher_item_expire_date;
      TextView voucherItemExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherItemExpireDate == null) {
        break missingId;
      }

      id = R.id.voucher_item_venue_name;
      TextView voucherItemVenueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherItemVenueName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new VoucherItemBinding((LinearLayout) rootView, voucherCode, voucherItemDescription,
          voucherItemExpireDate, voucherItemVenueName);
    }
    // getResourceName turns the numeric ID into a package-qualified name for the message, and
    // throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

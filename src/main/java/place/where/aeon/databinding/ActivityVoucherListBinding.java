/*
 * Binds the activity_voucher_list layout: a RelativeLayout root and eleven child views, among them
 * an app bar, a toolbar, a sliding panel, a list and several text views. inflate produces the tree
 * and passes it to bind. bind resolves every child by id in a fixed order and either returns a
 * binding holding all of them or throws for the first one absent. The fields are final and set
 * once in the private constructor.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import place.where.aeon.R;

public final class ActivityVoucherListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voucherCode;

  @NonNull
  public final TextView voucherItemDescription;

  @NonNull
  public final TextView voucherItemExpireDate;

  @NonNull
  public final ImageView voucherItemQrCode;

  @NonNull
  public final Button voucherItemRedeem;

  @NonNull
  public final TextView voucherItemVenueName;

  @NonNull
  public final RecyclerView voucherListRecyclerView;

  @NonNull
  public final TextView voucherPoint;

  private ActivityVoucherListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull SlidingUpPanelLayout slidingLayout,
      @NonNull Toolbar toolbar, @NonNull TextView voucherCode,
      @NonNull TextView voucherItemDescription, @NonNull TextView voucherItemExpireDate,
      @NonNull ImageView voucherItemQrCode, @NonNull Button voucherItemRedeem,
      @NonNull TextView voucherItemVenueName, @NonNull RecyclerView voucherListRecyclerView,
      @NonNull TextView voucherPoint) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.slidingLayout = slidingLayout;
    this.toolbar = toolbar;
    this.voucherCode = voucherCode;
    this.voucherItemDescription = voucherItemDescription;
    this.voucherItemExpireDate = voucherItemExpireDate;
    this.voucherItemQrCode = voucherItemQrCode;
    this.voucherItemRedeem = voucherItemRedeem;
    this.voucherItemVenueName = voucherItemVenueName;
    this.voucherListRecyclerView = voucherListRecyclerView;
    this.voucherPoint = voucherPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so a non-null parent only supplies LayoutParams; the explicit
    // addView below does the attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_voucher_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup break out with id still set to the id that failed;
    // the code after the block is reached only that way. For example, if appbar_layout through
    // voucher_item_expire_date are found but voucher_item_qr_code is not, id is
    // R.id.voucher_item_qr_code and the exception names it.
    missingId: {
      id = R.id.appbar_layout;
      // Lookups run in field order and stop at the first null, so when several views are absent
      // only the earliest in this sequence is reported; adding it to the layout may then reveal
      // the next.
      AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast targets the androidx.appcompat Toolbar, so a platform android.widget.Toolbar
      // under this id throws ClassCastException rather than the missing-id message.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.voucher_item_qr_code;
      ImageView voucherItemQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voucherItemQrCode == null) {
        break missingId;
      }

      id = R.id.voucher_item_redeem;
      Button voucherItemRedeem = (Button) ViewBindings.findChildViewById(rootView, id);
      if (voucherItemRedeem == null) {
        break missingId;
      }

      id = R.id.voucher_item_venue_name;
      TextView voucherItemVenueName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherItemVenueName == null) {
        break missingId;
      }

      id = R.id.voucher_list_recycler_view;
      // findChildViewById searches the descendants of rootView, so an id set only on rootView
      // itself is never matched here.
      RecyclerView voucherListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (voucherListRecyclerView == null) {
        break missingId;
      }

      id = R.id.voucher_point;
      TextView voucherPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voucherPoint == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast then requires bind to be
      // given a RelativeLayout, and any other root class throws ClassCastException.
      return new ActivityVoucherListBinding((RelativeLayout) rootView, appbarLayout, slidingLayout,
          toolbar, voucherCode, voucherItemDescription, voucherItemExpireDate, voucherItemQrCode,
          voucherItemRedeem, voucherItemVenueName, voucherListRecyclerView, voucherPoint);
    }
    // getResourceName turns the numeric id left by the break into its package:type/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

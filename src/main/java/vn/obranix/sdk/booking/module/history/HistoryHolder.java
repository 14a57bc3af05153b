/*
 * Shows one order as a card in the history list and forwards taps on it to the shared item
 * listener. A null item hides the card. Otherwise each text field is rewritten on every bind,
 * because recycled holders keep the text of the row they showed before. The status text is looked
 * up through Const.getString and colored by status, and the creation time is formatted as
 * day-month-year with hours and minutes.
 */
package vn.obranix.sdk.booking.module.history;

import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.TimeUtil;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.Const;
import vn.obranix.sdk.booking.entity.OrderDetail;

class HistoryHolder extends BaseHolder<OrderDetail> {

    private final LazyTextView tvWaybill;
    private final LazyTextView tvStatus;
    private final LazyTextView tvTime;
    private final LazyTextView tvAddress;
    private final CardView cardView;

    public HistoryHolder(View itemView, ViewHolderListener listener) {
        super(itemView, listener);
        tvWaybill = itemView.findViewById(R.id.tv_waybill);
        tvStatus = itemView.findViewById(R.id.tv_status);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvAddress = itemView.findViewById(R.id.tv_address);
        cardView = itemView.findViewById(R.id.card_view);
    }

    @Override
    public void lzBindViewHolder(OrderDetail item) {
        if (item != null) {
            cardView.setVisibility(View.VISIBLE);
            bindData(item);
            // The click handler captures this item, so each rebind points it at the newly bound
            // order.
            cardView.setOnClickListener(v -> sendListener(item));
        } else {
            // Only visibility changes here; texts and the click listener from an earlier bind stay
            // on the hidden card.
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * A field is set when its value is non-empty and cleared otherwise.
     */
    private void bindData(OrderDetail item) {
        String route = item.getRoute();
        if (!TextUtils.isEmpty(route)) {
            tvAddress.setText(route);
        } else {
            tvAddress.setText("");
        }

        String partnerWaybill = item.getPartnerWaybill();
        if (!TextUtils.isEmpty(partnerWaybill)) {
            tvWaybill.setText(partnerWaybill);
        } else {
            tvWaybill.setText("");
        }

        String orderStatus = item.getOrderStatus();
        if (!TextUtils.isEmpty(orderStatus)) {
            int color;
            // Found, delivered and returned orders are shown in green, all others in red
            if (orderStatus.equals("BOX_BOOKING_FOUND") || orderStatus.equals("BOX_BOOKING_DELIVERED") ||
                    orderStatus.equals("BOX_BOOKING_DELIVERED_BY_ILOGIC") || orderStatus.equals("BOX_BOOKING_RETURNED_TO_ILOGIC")) {
                color = baseContext().getResources().getColor(R.color.ilg_green);
            } else {
                color = baseContext().getResources().getColor(R.color.ilg_red);
            }
            // The status code is turned into display text through Const.getString with the "C"
            // argument.
            tvStatus.setText(Const.getString(baseContext(), orderStatus, "C"));
            tvStatus.setTextColor(color);
        } else {
            tvStatus.setText("");
        }

        // A created value of zero or less counts as unset; for example 0L leaves the time blank.
        if (0L < item.getCreated()) {
            tvTime.setText(TimeUtil.getInstance().getDateByMilliSeconds(item.getCreated(), "dd-MM-yyyy HH:mm"));
        } else {
            tvTime.setText("");
        }
    }
}

/*
 * Renders one pricing option, made of its hours, total fee and a struck-through discount, in a
 * card sized from the screen width. The constructor fixes the card and circle sizes once, and
 * lzBindViewHolder fills the text and selection state from the entity it stores. A tap on the card
 * sends that stored entity to the listener the adapter passed in, which PricingItem uses to move
 * the selection.
 */
package vn.obranix.sdk.booking.module.items.pricing;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.DeviceUtil;
import vn.obranix.sdk.basic.utils.StringUtil;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.entity.PricingEntity;

class PricingHolder extends BaseHolder<PricingEntity> implements View.OnClickListener {

    private final LinearLayout wrapMain;
    private final LazyTextView tvHour, tvAmount;
    private final LazyTextView tvDiscount;
    private PricingEntity entity;

    public PricingHolder(View itemView, ViewHolderListener<PricingEntity> listener) {
        super(itemView, listener);
        this.tvHour = itemView.findViewById(R.id.tv_hour);
        this.tvAmount = itemView.findViewById(R.id.tv_amount);
        this.wrapMain = itemView.findViewById(R.id.wrap_main);

        FrameLayout wraCircle = itemView.findViewById(R.id.wrap_hour);
        this.tvDiscount = itemView.findViewById(R.id.tv_discount);

        int physicalWidth = DeviceUtil.getInstance().getScreenWidth(baseContext());
        // Card width is 27% of the screen width, rounded up; a 1080 px screen gives ceil(291.6) =
        // 292 px.
        int mainWidth = (int) Math.ceil((physicalWidth * 0.27));

        // The cast requires the card's layout params to be RecyclerView.LayoutParams, meaning the
        // card is the item view placed in the RecyclerView; any other params type throws
        // ClassCastException.
        RecyclerView.LayoutParams hasWidthLp = (RecyclerView.LayoutParams) wrapMain.getLayoutParams();
        hasWidthLp.width = mainWidth;
        wrapMain.setLayoutParams(hasWidthLp);

        // The circle is a square 55% of the card width, rounded up; 292 px gives ceil(160.6) = 161
        // px.
        int circleWidth = (int) Math.ceil(mainWidth * 0.55);
        LinearLayout.LayoutParams wrapCircleLp = (LinearLayout.LayoutParams) wraCircle.getLayoutParams();
        wrapCircleLp.width = circleWidth;
        wrapCircleLp.height = circleWidth;
        wraCircle.setLayoutParams(wrapCircleLp);
        wraCircle.setBackgroundResource(R.drawable.circle_border_selected_fill);

        wrapMain.setOnClickListener(this);
        tvDiscount.lzStrike(true);
    }

    /**
     * Selection shows through the card's selected state and the hour text colour, active or white.
     */
    private void selectedView(boolean canSelect) {
        if (canSelect) {
            wrapMain.setSelected(true);
            tvHour.setTextColor(ContextCompat.getColor(baseContext(), R.color.lzc_active));
        } else {
            wrapMain.setSelected(false);
            tvHour.setTextColor(ContextCompat.getColor(baseContext(), R.color.lzc_white));
        }
    }

    @Override
    public void onClick(View v) {
        sendListener(entity);
    }

    @Override
    public void lzBindViewHolder(PricingEntity data) {
        this.entity = data;
        // For example, 3 hours shows as 3H.
        final String hour = this.entity.getHours() + "H";
        tvHour.setText(hour);
        final long totalAmount = this.entity.getTotalFee();
        final long mDiscount = this.entity.getDiscount();
        // When both fee and discount are zero the price area is hidden, so a free option shows
        // only its hours.
        if (0L == totalAmount && 0L == mDiscount) {
            tvAmount.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        } else {
            String cAmount = StringUtil.getInstance().getCurrencyVN(totalAmount);
            tvAmount.setText(cAmount);
            tvAmount.setVisibility(View.VISIBLE);
            // A zero or negative discount hides the view without resetting its text.
            final int isDiscount = 0 < mDiscount ? View.VISIBLE : View.GONE;
            if (0 < mDiscount) {
                String mDiscountStr = StringUtil.getInstance().getCurrencyVN(mDiscount);
                tvDiscount.setText(mDiscountStr);
            }
            tvDiscount.setVisibility(isDiscount);
        }
        // Runs on every bind, so a recycled view picks up the entity's current selected flag.
        selectedView(entity.isSelected());
    }
}

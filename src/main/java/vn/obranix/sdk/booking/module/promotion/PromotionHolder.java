/*
 * Binds one promotion row, showing its title, an optional expiry date, the discount and an
 * optional cap, with an apply button that sends the row's entity to the listener.
 */
package vn.obranix.sdk.booking.module.promotion;

import android.view.View;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.other.BasicConst;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.utils.StringUtil;
import vn.obranix.sdk.basic.utils.TimeUtil;
import vn.obranix.sdk.basic.widget.LazyButton;
import vn.obranix.sdk.basic.widget.LazyTextView;
import vn.obranix.sdk.booking.entity.PromotionEntity;

class PromotionHolder extends BaseHolder<PromotionEntity> {

    private LazyTextView tvName, tvValiTo;
    private LazyTextView tvDiscount, tvLimit;
    private LazyButton btApply;

    private PromotionEntity entity;

    public PromotionHolder(View itemView, ViewHolderListener<PromotionEntity> listener) {
        super(itemView, listener);
        this.tvName = itemView.findViewById(R.id.tv_name_promotion);
        this.tvValiTo = itemView.findViewById(R.id.tv_valiTo);
        this.tvDiscount = itemView.findViewById(R.id.promotion_discount);
        this.tvLimit = itemView.findViewById(R.id.promotion_limit);
        this.btApply = itemView.findViewById(R.id.bt_apply);
        this.btApply.setOnClickListener(v -> PromotionHolder.this.applyPromotion(v));
    }

    /**
     * Sends the entity stored at the last bind, so after recycling the button acts on the row's
     * current data.
     */
    private void applyPromotion(View v) {
        sendListener(this.entity);
    }

    @Override
    public void lzBindViewHolder(PromotionEntity data) {
        this.entity = data;
        this.tvName.setText(this.entity.getTitle());

        // A validTo of zero or less shows no expiry; positive values are formatted as
        // day-month-year.
        if (this.entity.getValidTo() > 0) {
            this.tvValiTo.setText(String.format(getString(R.string.il_txt_028), TimeUtil.getInstance().getDate(this.entity.getValidTo(), "dd-MM-yyyy")));
        } else {
            this.tvValiTo.setText("");
        }

        // Percentage offers show the raw value with a percent sign, so 10 becomes 10%; every other
        // type, a null one included, is formatted as VN currency.
        if (BasicConst.OfferType.PERCENTAGE.getVal().equals(data.getOfferType()))
            this.tvDiscount.setText(String.format(getString(R.string.il_txt_029), data.getOfferValue() + "%"));
        else
            this.tvDiscount.setText(String.format(getString(R.string.il_txt_029), StringUtil.getInstance().getCurrencyVN(data.getOfferValue())));

        // A max value of zero or less shows no cap line; the text is cleared rather than hidden,
        // so a recycled row loses its old text.
        if (this.entity.getMaxOfferValue() > 0)
            this.tvLimit.setText(String.format(getString(R.string.il_txt_030), StringUtil.getInstance().getCurrencyVN(this.entity.getMaxOfferValue())));
        else
            this.tvLimit.setText("");
    }

}

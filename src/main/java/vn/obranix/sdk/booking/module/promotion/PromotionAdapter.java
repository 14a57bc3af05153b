/*
 * Adapter over the promotion list given at construction; it creates one PromotionHolder per row
 * and passes the adapter's item listener to each, so a tap on a row's apply button reaches the
 * fragment.
 */
package vn.obranix.sdk.booking.module.promotion;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseAdapter;
import vn.obranix.sdk.booking.entity.PromotionEntity;

class PromotionAdapter extends BaseAdapter<PromotionHolder, PromotionEntity> {

    public PromotionAdapter(Context mContext, List<PromotionEntity> promotionList) {
        super(mContext, promotionList);
    }

    @Override
    public PromotionHolder lzCreateViewHolder(ViewGroup parent, int viewType) {
        return new PromotionHolder(getView(R.layout.ilogic_promotion_holder, parent), getListener());
    }

    @Override
    public void lzBindViewHolder(PromotionHolder holder, int position) {
        holder.lzBindViewHolder(getItem(position));
    }
}

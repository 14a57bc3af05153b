/*
 * Adapter for the horizontal list of pricing options; it creates a PricingHolder per row and can
 * mark a single item selected on demand.
 */
package vn.obranix.sdk.booking.module.items.pricing;

import android.content.Context;
import android.view.ViewGroup;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseAdapter;
import vn.obranix.sdk.booking.entity.PricingEntity;

class PricingAdapter extends BaseAdapter<PricingHolder, PricingEntity> {

    public PricingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public PricingHolder lzCreateViewHolder(ViewGroup parent, int viewType) {
        return new PricingHolder(getView(R.layout.ilogic_pricing_holder, parent), getListener());
    }

    @Override
    public void lzBindViewHolder(PricingHolder holder, int position) {
        holder.lzBindViewHolder(getItem(position));
    }

    /**
     * Marks only the item at position selected and clears all others. For example, position 1 in a
     * list of three gives false, true, false, and an out-of-range position clears every item. It
     * then rebinds every row so each holder redraws its state.
     */
    public void itemChecked(int position) {
        int n = 0;
        for (PricingEntity p : getItems()) {
            p.setSelected(n == position);
            n++;
        }
        notifyDataSetChanged();
    }
}

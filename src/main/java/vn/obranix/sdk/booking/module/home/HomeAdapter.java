/*
 * Maps each HolderItem's numeric type to one of eight row holders and hands that row's content to
 * the holder. Creation and binding are keyed on the same number, so a type and its content class
 * must stay paired: 1 takes a PrimaryHub, 2, 3, 4 and 6 take a HomeEntity, 5 a ReceiverEntity, 7 a
 * PromotionEntity, and 8 an Integer height. The numbers come from whoever builds the items;
 * HomeFragment builds type 8 for the footer spacer. Every holder except types 5 and 8 gets the
 * adapter's shared listener, so clicks reach it.
 */
package vn.obranix.sdk.booking.module.home;

import android.content.Context;
import android.view.ViewGroup;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseAdapter;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.base.HolderItem;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.entity.PromotionEntity;
import vn.obranix.sdk.booking.entity.ReceiverEntity;
import vn.obranix.sdk.booking.module.items.capacity.CapacityHolder;
import vn.obranix.sdk.booking.module.items.category.CategoryItem;
import vn.obranix.sdk.booking.module.items.info.HubInfoHolder;
import vn.obranix.sdk.booking.module.items.info.PromotionHolder;
import vn.obranix.sdk.booking.module.items.info.ReceiverInfoHolder;
import vn.obranix.sdk.booking.module.items.payment.MethodHolder;
import vn.obranix.sdk.booking.module.items.pricing.PricingItem;

class HomeAdapter extends BaseAdapter<BaseHolder, HolderItem> {

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        HolderItem item = getItem(position);
        return item != null
                ? item.type
                : super.getItemViewType(position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void lzBindViewHolder(BaseHolder holder, int position) {
        HolderItem item = getItem(position);
        // Switches on the holder's view type instead of re-reading the item, so each cast matches
        // the holder that lzCreateViewHolder built for that same number.
        switch (holder.getItemViewType()) {
            case 1:
                HubInfoHolder hub = (HubInfoHolder) holder;
                hub.lzBindViewHolder((PrimaryHub) item.content);
                break;

            case 6:
                MethodHolder method = (MethodHolder) holder;
                method.lzBindViewHolder((HomeEntity) item.content);
                break;

            case 2:
                CategoryItem category = (CategoryItem) holder;
                category.lzBindViewHolder((HomeEntity) item.content);
                break;

            case 4:
                PricingItem pricing = (PricingItem) holder;
                pricing.lzBindViewHolder((HomeEntity) item.content);
                break;

            case 3:
                CapacityHolder capacity = (CapacityHolder) holder;
                capacity.lzBindViewHolder((HomeEntity) item.content);
                break;

            case 5:
                ReceiverInfoHolder receiver = (ReceiverInfoHolder) holder;
                receiver.lzBindViewHolder((ReceiverEntity) item.content);
                break;

            case 7:
                PromotionHolder promotion = (PromotionHolder) holder;
                promotion.lzBindViewHolder((PromotionEntity) item.content);
                break;

            case 8:
                EmptyHolder empty = (EmptyHolder) holder;
                empty.lzBindViewHolder((Integer) item.content);
                break;
        }
    }

    @Override
    public BaseHolder lzCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Types 2 and 4 inflate the same layout but return different holder classes, so rows
            // of these types look alike but bind differently.
            case 2:
                return new CategoryItem(getView(R.layout.ilogic_items_holder, parent), getListener());

            case 3:
                return new CapacityHolder(getView(R.layout.ilogic_capacity_holder, parent), getListener());

            case 1:
                return new HubInfoHolder(getView(R.layout.ilogic_info_hub_holder, parent), getListener());

            case 6:
                return new MethodHolder(getView(R.layout.ilogic_payment_method_holder, parent), getListener());

            case 4:
                return new PricingItem(getView(R.layout.ilogic_items_holder, parent), getListener());

            case 5:
                return new ReceiverInfoHolder(getView(R.layout.ilogic_info_receiver_holder, parent));

            case 7:
                return new PromotionHolder(getView(R.layout.ilogic_info_promotion_holder, parent), getListener());

            case 8:
                return new EmptyHolder(getView(R.layout.ilogic_empty_holder, parent));
        }
        return null;
    }

}

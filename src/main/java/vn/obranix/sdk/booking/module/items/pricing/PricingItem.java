/*
 * Hosts a titled horizontal list of pricing options inside a home-list row and keeps one option
 * selected across rebinds. On bind it hands the list to a PricingAdapter, chooses the remembered
 * option or else the first one, and reports that choice upward. Taps on an option come back
 * through itemClicked, which moves the selection in the adapter, remembers the option and reports
 * it too.
 */
package vn.obranix.sdk.booking.module.items.pricing;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.booking.entity.PricingEntity;
import vn.obranix.sdk.booking.module.home.HomeEntity;

public class PricingItem extends BaseHolder<HomeEntity<List<PricingEntity>>> implements ViewHolderListener<PricingEntity> {

    private final AppCompatTextView tvTitle;
    private final RecyclerView recyclerView;
    private final PricingAdapter adapter;
    /**
     * Last option the user tapped; boxPricing keeps it only while the bound list still contains
     * it, as judged by PricingEntity.equals.
     */
    private PricingEntity selectedPrice;

    public PricingItem(View itemView, ViewHolderListener listener) {
        super(itemView, listener);
        this.tvTitle = itemView.findViewById(R.id.tv_title);
        this.recyclerView = itemView.findViewById(R.id.rv_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        this.adapter = new PricingAdapter(baseContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(this);
    }

    @Override
    public void itemClicked(PricingEntity data, int position) {
        // Selection flags change in the adapter before the choice is sent, so the listener sees
        // the list already updated.
        this.adapter.itemChecked(position);
        this.selectedPrice = data;
        sendListener(data);
    }

    @Override
    public void lzBindViewHolder(HomeEntity<List<PricingEntity>> data) {
        tvTitle.setText(getString(data.getTitle()));
        boxPricing(data.holderData);
    }

    /**
     * The list must hold at least one entry, since get(0) throws on an empty list. Each bind keeps
     * the entry the user chose in this list, or else marks the first entry selected, and reports it
     * as the current choice.
     */
    private void boxPricing(@NonNull List<PricingEntity> pricingList) {
        if (null != adapter) {
            final PricingEntity currentPrice = pricingList.contains(selectedPrice) ? selectedPrice : pricingList.get(0);
            // Only the chosen entry is set true here; other entries keep whatever selected flag
            // they already carry.
            currentPrice.setSelected(true);
            adapter.reloadItem(pricingList);
            sendListener(currentPrice);
        }
    }
}

/*
 * Binds order history rows to a RecyclerView. Each row is inflated from the history item layout
 * into a HistoryHolder that gets the adapter's item listener. Binding hands the OrderDetail at
 * that position to the holder.
 */
package vn.obranix.sdk.booking.module.history;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseAdapter;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.booking.entity.OrderDetail;

class HistoryAdapter extends BaseAdapter<HistoryHolder, OrderDetail> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void lzBindViewHolder(HistoryHolder holder, int position) {
        OrderDetail orderDetail = getItem(position);
        holder.lzBindViewHolder(orderDetail);
    }

    @Override
    public HistoryHolder lzCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(R.layout.ilogic_item_adapter_history, parent);
        ViewHolderListener<OrderDetail> listener = getListener();
        return new HistoryHolder(view, listener);
    }
}

/*
 * Feeds PrimaryHub search results into the list, with one MyHolder per row. Binding just forwards
 * the item at each position to its holder.
 */
package vn.obranix.sdk.booking.module.search;

import android.content.Context;
import android.view.ViewGroup;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseAdapter;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.booking.entity.PrimaryHub;

class MyAdapter extends BaseAdapter<BaseHolder, PrimaryHub> {

    public MyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseHolder lzCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets the adapter's current listener, so setOnItemListener must run
        // before rows are created for taps to reach it.
        return new MyHolder(getView(R.layout.ilogic_search_holder, parent), getListener());
    }

    @Override
    public void lzBindViewHolder(BaseHolder holder, int pos) {
        PrimaryHub item = getItem(pos);
        holder.lzBindViewHolder(item);
    }
}

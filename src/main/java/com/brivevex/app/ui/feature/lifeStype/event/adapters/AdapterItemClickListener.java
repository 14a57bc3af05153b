/*
 * Routes a click on a list row to the listener of the adapter that owns that row, and picks the
 * adapter by the view type fixed at construction. Type 0 sends only the row position. Type 1 looks
 * up the event id in the adapter's current list and sends the id and the position. Any other type
 * reads a config item's key and status and passes them to HomeLifeStyleActivity.handleConfigClick.
 * The holder must be the class that matches the view type, or the cast throws ClassCastException.
 */
package com.brivevex.app.ui.feature.lifeStype.event.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.ui.feature.lifeStype.event.HomeLifeStyleActivity;
import com.brivevex.app.ui.feature.lifeStype.event.LifeStyleEventListener;
import com.brivevex.app.ui.feature.lifeStype.events.OnClickEventListener;
import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;

import java.util.ArrayList;

import lifestyle.EventLifeStyleClickListener;

public final class AdapterItemClickListener implements View.OnClickListener {

    public final int viewType;
    public final RecyclerView.ViewHolder holder;

    public AdapterItemClickListener(RecyclerView.ViewHolder holder, int viewType) {
        this.viewType = viewType;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Each branch does nothing when its adapter has no listener set.
        switch (viewType) {
            case 0:
                EventLifeStyleAdpter.EventViewHolder holder = (EventLifeStyleAdpter.EventViewHolder) this.holder;
                EventLifeStyleAdpter adapter = holder.adapter;
                EventLifeStyleClickListener listener = adapter.listener;
                if (listener != null) {
                    // The second argument is always 0 here.
                    listener.onEventClick(holder.getAdapterPosition(), 0);
                }
                break;
            case 1:
                EventViewAdapter.ColumnViewHolder holder2 = (EventViewAdapter.ColumnViewHolder) this.holder;
                EventViewAdapter adapter2 = holder2.adapter;
                OnClickEventListener listener2 = adapter2.listener;
                if (listener2 != null) {
                    listener2.onEventClick(adapter2.getCurrentList().get(holder2.getAdapterPosition()).getId(), holder2.getAdapterPosition());
                }
                break;
            default:
                IconConfigHomeAdapter.IconConfigViewHolder holder3 = (IconConfigHomeAdapter.IconConfigViewHolder) this.holder;
                IconConfigHomeAdapter adapter3 = holder3.adapter;
                if (adapter3.listener != null) {
                    ArrayList list = adapter3.items;
                    // Null entries in the item list are skipped, so a click on one does nothing.
                    if (list.get(holder3.getAdapterPosition()) != null) {
                        LifeStyleEventListener listener3 = adapter3.listener;
                        String key = ((ToolkitConfigObj) list.get(holder3.getAdapterPosition())).getKey();
                        int status = ((ToolkitConfigObj) list.get(holder3.getAdapterPosition())).getStatus();
                        HomeLifeStyleActivity.handleConfigClick(listener3.activity, key, status);
                    }
                    break;
                }
                break;
        }
    }
}

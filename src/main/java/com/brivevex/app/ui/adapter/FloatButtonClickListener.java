/*
 * Routes taps on a home floating-button row to the adapter's floatingListener, picking the
 * callback by the action code fixed at construction. Each view holder creates two of these, one
 * per clickable view, and the row position is looked up only when the tap happens.
 */
package com.brivevex.app.ui.adapter;

import android.view.View;

import com.brivevex.app.ui.adapter.listener.OnItemClickListener;
import com.brivevex.app.ui.adapter.listener.OnItemFloatingListener;

public final class FloatButtonClickListener implements View.OnClickListener {
    // 0: click on the whole item, otherwise: click on the floating icon
    public final int action;
    public final FloatButtonHomeAdapter.FloatButtonHomeViewHolder holder;

    public FloatButtonClickListener(FloatButtonHomeAdapter.FloatButtonHomeViewHolder viewHolder, int i) {
        this.action = i;
        this.holder = viewHolder;
    }

    @Override// android.view.View.OnClickListener
    public final void onClick(View view) {
        // In both branches a null floatingListener drops the tap. getAbsoluteAdapterPosition is
        // read at click time, so it reflects moves since the last bind and can be
        // RecyclerView.NO_POSITION while the row is being removed.
        switch (this.action) {
            case 0:
                FloatButtonHomeAdapter.FloatButtonHomeViewHolder viewHolder = this.holder;
                OnItemClickListener onItemClickListener = viewHolder.adapter.floatingListener;
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(viewHolder.getAbsoluteAdapterPosition());
                    return;
                }
                return;
            default:
                FloatButtonHomeAdapter.FloatButtonHomeViewHolder viewHolder2 = this.holder;
                OnItemFloatingListener onItemFloatingListener = viewHolder2.adapter.floatingListener;
                if (onItemFloatingListener != null) {
                    onItemFloatingListener.onItemFloating(viewHolder2.getAbsoluteAdapterPosition());
                    return;
                }
                return;
        }
    }
}

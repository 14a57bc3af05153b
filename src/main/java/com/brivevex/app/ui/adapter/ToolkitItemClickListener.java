/*
 * Dispatches tile taps for both toolkit adapters. The action code set at bind decides which holder
 * type to cast to and which listener to call. The entry is captured when the listener is made,
 * while the position is read only when the tap happens.
 */
package com.brivevex.app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tabhome.SubToolkitBannerListener;

import com.brivevex.app.ui.feature.screen_select_location.model.ToolkitConfigObj;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment;

public final class ToolkitItemClickListener implements View.OnClickListener {
    // 0 and 1: ToolkitAdapter items, otherwise: SubToolkitAdapter items
    public final int action;
    public final RecyclerView.ViewHolder holder;
    public final ToolkitConfigObj obj;

    public ToolkitItemClickListener(RecyclerView.ViewHolder viewHolder, ToolkitConfigObj toolkitConfigObj, int i) {
        this.action = i;
        this.holder = viewHolder;
        this.obj = toolkitConfigObj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 and 1 behave the same way. The holder must be a
        // ToolkitAdapter.ToolkitViewHolder, and its adapter's listener receives
        // getBindingAdapterPosition and the captured entry. A null listener drops the tap, and the
        // position can be RecyclerView.NO_POSITION while the row is being removed.
        switch (this.action) {
            case 0:
                ToolkitAdapter.ToolkitViewHolder toolkitViewHolder = (ToolkitAdapter.ToolkitViewHolder) this.holder;
                ToolkitAdapter.OnClickToolKitListener onClickToolKitListener = toolkitViewHolder.adapter.listener;
                if (onClickToolKitListener != null) {
                    onClickToolKitListener.onItemClick(toolkitViewHolder.getBindingAdapterPosition(), this.obj);
                    return;
                }
                return;
            case 1:
                ToolkitAdapter.ToolkitViewHolder toolkitViewHolder2 = (ToolkitAdapter.ToolkitViewHolder) this.holder;
                ToolkitAdapter.OnClickToolKitListener onClickToolKitListener2 = toolkitViewHolder2.adapter.listener;
                if (onClickToolKitListener2 != null) {
                    onClickToolKitListener2.onItemClick(toolkitViewHolder2.getBindingAdapterPosition(), this.obj);
                    return;
                }
                return;
            // Any other code needs a SubToolkitAdapter.ViewHolder, or the cast throws
            // ClassCastException. The entry goes to SubToolkitFragment.onToolkitItemClick with the
            // listener's fragment, and no position is passed.
            default:
                SubToolkitAdapter.ViewHolder viewHolder = (SubToolkitAdapter.ViewHolder) this.holder;
                SubToolkitBannerListener subToolkitBannerListener = viewHolder.listener;
                if (subToolkitBannerListener != null) {
                    SubToolkitFragment.onToolkitItemClick(subToolkitBannerListener.fragment, this.obj);
                    return;
                }
                return;
        }
    }
}

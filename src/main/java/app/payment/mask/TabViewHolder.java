/*
 * Holds the label and divider views of one tab row for TabAdapter and registers a ClickDispatcher
 * with action 0, the adapter and this holder, so a click anywhere on the row goes through that
 * dispatcher.
 */
package app.payment.mask;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.IdResources;

public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView label;
    public final View divider;
    public final TabAdapter listener;

    public TabViewHolder(TabAdapter tabAdapter, View itemView) {
        super(itemView);
        this.listener = tabAdapter;
        this.label = (AppCompatTextView) itemView.findViewById(IdResources.tv_label);
        this.divider = itemView.findViewById(IdResources.line_tab);
        itemView.setOnClickListener(new ClickDispatcher(0, tabAdapter, this));
    }
}

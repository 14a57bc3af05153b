/*
 * Forwards a click on a ticket row to the adapter's click listener, passing the ticket's id and
 * the row's current adapter position, both read at click time rather than at bind time.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

import android.view.View;

import com.brivevex.app.network.longbien.models.VocTicket;

public final class TicketItemClickListener implements View.OnClickListener {
    public final TicketVOCAdapter.TicketViewHolder holder;

    public TicketItemClickListener(TicketVOCAdapter.TicketViewHolder ticketViewHolder) {
        this.holder = ticketViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TicketVOCAdapter.TicketViewHolder viewHolder = this.holder;
        TicketVOCAdapter ticketVOCAdapter = viewHolder.adapter;
        // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the row is being removed
        // or re-laid out, so the check drops such clicks, and also drops clicks when no listener
        // is set or the ticket at that position is null.
        int position = viewHolder.getAdapterPosition();
        if (position >= 0 && ticketVOCAdapter.clickListener != null && ticketVOCAdapter.tickets.get(position) != null) {
            this.holder.adapter.clickListener.onClickTicket(this.holder.adapter.tickets.get(position).getId(), position);
        }
    }
}

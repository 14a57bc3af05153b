package com.brivevex.app.ui.feature.aeon_long_bien.voc.home;

/**
 * Told which ticket of the list was tapped, and at which row.
 */
public interface OnClickTicketListener {
    void onClickTicket(int ticketId, int position);
}

/*
 * Callback for a tapped ticket row, given the ticket's id and its adapter position.
 */
package com.brivevex.app.aeon_long_bien.voc.home;

public interface OnClickTicketListener {
    void onClick(int id, int position);
}

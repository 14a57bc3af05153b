package com.brivevex.app.network.longbien.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of POST api/tickets/status: the new status (2 = closed) of one ticket.
 */
public class VOCCloseTicketRequest {
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("ticket_id")
    @Expose
    private int ticketId;

    public VOCCloseTicketRequest(int status, int ticketId) {
        this.status = status;
        this.ticketId = ticketId;
    }
}

/*
 * A single message on a support ticket, mapped by Gson from snake_case JSON keys. It is emitted by
 * sendMessageVOC and listed by getListMessageFromTicket. Its fields are set only through the
 * constructor and are read through getters.
 */
package com.brivevex.app.network.longbien.model;

import com.brivevex.app.network.longbien.models.VocTicketAttachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MessageVOC {
    @Expose
    @SerializedName("id")
    private int msgId;

    /**
     * Holds the JSON key rk_ticket_user_voc_id, which links the message to its ticket.
     */
    @Expose
    @SerializedName("rk_ticket_user_voc_id")
    private int ticketId;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("type")
    private int type;

    /**
     * Unlike the numeric ids, voc_id is kept as a String.
     */
    @Expose
    @SerializedName("voc_id")
    private String vocId;

    @Expose
    @SerializedName("status")
    private int status;

    /**
     * Both timestamps stay as the raw strings the server sent; no parsing happens here.
     */
    @Expose
    @SerializedName("created_at")
    private String createTime;

    @Expose
    @SerializedName("updated_at")
    private String updatedTime;

    @Expose
    @SerializedName("attachments")
    private ArrayList<VocTicketAttachment> attachments;

    public MessageVOC(int msgId, int ticketId, String content, int type, String vocId,
                      int status, String createTime, String updatedTime, ArrayList<VocTicketAttachment> attachments) {
        this.msgId = msgId;
        this.ticketId = ticketId;
        this.content = content;
        this.type = type;
        this.vocId = vocId;
        this.status = status;
        this.createTime = createTime;
        this.updatedTime = updatedTime;
        this.attachments = attachments;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this message.
     */
    public ArrayList<VocTicketAttachment> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getStatus() {
        return status;
    }

    public int getTicketId() {
        return ticketId;
    }

    public int getType() {
        return type;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getVocId() {
        return vocId;
    }
}

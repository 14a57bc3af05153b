package com.brivevex.app.network.longbien.model;

import com.brivevex.app.network.longbien.models.VocTicketAttachment;

import ef.a_2;
import ef.c_2;

import java.util.ArrayList;

/**
 * One message in a ticket thread. created_at and updated_at are kept as the raw strings received,
 * with no parsing here.
 */
public class MessageVOC {
    @a_2
    @c_2("id")
    private int msgId;

    @a_2
    @c_2("rk_ticket_user_voc_id")
    private int ticketId;

    @a_2
    @c_2("content")
    private String content;

    @a_2
    @c_2("type")
    private int type;

    @a_2
    @c_2("voc_id")
    private String vocId;

    @a_2
    @c_2("status")
    private int status;

    @a_2
    @c_2("created_at")
    private String createTime;

    @a_2
    @c_2("updated_at")
    private String updatedTime;

    @a_2
    @c_2("attachments")
    private ArrayList<VocTicketAttachment> attachments;

    /**
     * Sets every field at once. The argument order follows the field order, and the ints take any
     * value without checks.
     */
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
     * Returns the stored list, not a copy, so changes made by the caller show up in this message.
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

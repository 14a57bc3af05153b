package com.brivevex.app.network.longbien.models;

public class VocTicketAttachment {
}

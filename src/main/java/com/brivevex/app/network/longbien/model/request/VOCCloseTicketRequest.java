package com.brivevex.app.network.longbien.model.request;

public class VOCCloseTicketRequest {
}

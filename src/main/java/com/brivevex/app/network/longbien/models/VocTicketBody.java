package com.brivevex.app.network.longbien.models;

public class VocTicketBody {
}

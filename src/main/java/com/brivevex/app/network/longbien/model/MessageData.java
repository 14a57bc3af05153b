package com.brivevex.app.network.longbien.model;

public class MessageData {
}

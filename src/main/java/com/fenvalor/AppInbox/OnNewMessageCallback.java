package com.fenvalor.AppInbox;

/**
 * Told of each inbox message that arrives after the inbox was first read.
 */
public interface OnNewMessageCallback extends Runnable {
    void onNewMessage(MessageInbox newMessages);
}

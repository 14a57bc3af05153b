/*
 * Holds the event being registered and its QR code in one shared instance. getInstance creates
 * that instance lazily under the class lock, and setRegisterTitleEvent can replace or clear it,
 * after which getInstance builds a new empty one.
 */
package com.brivevex.app.ui.feature.lifeStype.registerEvent.model;

import android.util.Base64;

import com.brivevex.app.network.lifeStyle.model.Event;

public class RegisterTitleEvent extends RegisterEventObject{

    private static RegisterTitleEvent registerTitleEvent;
    private Event event;
    private String qrCode;

    private RegisterTitleEvent() {
    }

    public synchronized static RegisterTitleEvent getInstance() {
        if (registerTitleEvent == null) {
            registerTitleEvent = new RegisterTitleEvent();
        }
        return registerTitleEvent;
    }

    /**
     * Unlike getInstance, this returns null when no instance exists yet.
     */
    public static RegisterTitleEvent getRegisterTitleEvent() {
        return registerTitleEvent;
    }

    public static void setRegisterTitleEvent(RegisterTitleEvent registerTitleEvent) {
        RegisterTitleEvent.registerTitleEvent = registerTitleEvent;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Decodes the stored Base64 text on every call, so setQrCode must have been given Base64 text
     * first; malformed text makes decode throw IllegalArgumentException.
     */
    public byte[] getQrCode() {
        return Base64.decode(qrCode, Base64.DEFAULT);
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}

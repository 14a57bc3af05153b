/*
 * A conversation entry that carries only a message, with no timestamp or attachments.
 */
package com.brivevex.app.aeon_long_bien.voc.detail.model;

public class SystemVOC extends DetailVOCObject {

    public SystemVOC(String message) {
        super(message);
    }

    public SystemVOC() {

    }
}

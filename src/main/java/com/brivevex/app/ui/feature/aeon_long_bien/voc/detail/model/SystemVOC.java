/*
 * Chat entry for system notices that carries only the parent's message.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.model;

public class SystemVOC extends DetailVOCObject {

    public SystemVOC(String message){
        super(message);
    }

    public SystemVOC() {

    }
}

/*
 * Click callbacks a chat row raises for its background and its attachments.
 */
package com.brivevex.app.aeon_long_bien.voc.detail;

public interface OnClickChatVOCListener {
    void onClickBackground();

    void onClickAttachFile(int type,int position,int pa);
}

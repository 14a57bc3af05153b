/*
 * Callbacks for taps on a chat row and on its attachment thumbnails.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail;

public interface OnClickChatVOCListener {
    void onClickChat();

    void onClickChatItem(int position, int tag, final int tagAttach);
}

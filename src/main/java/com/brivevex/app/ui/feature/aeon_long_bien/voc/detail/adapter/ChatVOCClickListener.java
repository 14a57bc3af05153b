/*
 * Handles taps in the VOC chat screens with one listener class whose kind picks the action. Kinds
 * 0, 1 and 2 treat target as an OnClickChatVOCListener and call onClickChat. Any other kind treats
 * target as an attachment holder and reports that attachment's row to its adapter's listener.
 */
package com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.adapter;

import android.view.View;

import com.brivevex.app.ui.feature.aeon_long_bien.voc.detail.OnClickChatVOCListener;

public final class ChatVOCClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * selector must match target's type: an OnClickChatVOCListener for 0 to 2, and a
     * VOCAttachFileHolder for any other value, or the cast in onClick throws ClassCastException.
     */
    public ChatVOCClickListener(Object target, int selector) {
        this.kind = selector;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.target;
        switch (this.kind) {
            case 0: {
                int viewType = SupportVOCHolder.VIEW_TYPE;
                ((OnClickChatVOCListener)object).onClickChat();
                break;
            }
            case 1: {
                int viewType = SystemVOCHolder.VIEW_TYPE;
                ((OnClickChatVOCListener)object).onClickChat();
                break;
            }
            case 2: {
                int viewType = UserVOCHolder.VIEW_TYPE;
                ((OnClickChatVOCListener)object).onClickChat();
                break;
            }
            default: {
                VOCAttachFileAdapter.VOCAttachFileHolder vOCAttachFileHolder = (VOCAttachFileAdapter.VOCAttachFileHolder)object;
                VOCAttachFileAdapter vOCAttachFileAdapter = vOCAttachFileHolder.adapter;
                OnClickChatVOCListener onClickChatVOCListener = vOCAttachFileAdapter.listener;
                // This is the row inside the attachment adapter, and RecyclerView.NO_POSITION (-1)
                // is passed on unchanged while the holder is unbound.
                int postion = vOCAttachFileHolder.getBindingAdapterPosition();
                onClickChatVOCListener.onClickChatItem(vOCAttachFileAdapter.position, postion, vOCAttachFileAdapter.senderType);
            }
        }
    }
}

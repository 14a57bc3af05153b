package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.c_2;

/**
 * This class has no id map. Its one view comes in through the constructor, and S0 only clears the
 * dirty flags.
 */
public class ItemSystemChatVocBindingImpl extends ItemSystemChatVocBinding {

    public ItemSystemChatVocBindingImpl(c_2 bindingComponent, View root,
            AppCompatTextView tvSystemMessage) {
        super(bindingComponent, root, tvSystemMessage);
    }

    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}

package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * This class has no id map. Its one view comes in through the constructor, and executeBindings only clears the
 * dirty flags.
 */
public class ItemSystemChatVocBindingImpl extends ItemSystemChatVocBinding {

    public ItemSystemChatVocBindingImpl(DataBindingComponent bindingComponent, View root,
            AppCompatTextView tvSystemMessage) {
        super(bindingComponent, root, tvSystemMessage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout's only bound view is its root, so no id map is needed. */
    public ItemSystemChatVocBindingImpl(View root) {
        this(null, root, (AppCompatTextView) root);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

/*
 * Connects a user chat entry, a list of chats and two text views for message and time, to its
 * superclass without bound variables. mapBindings fills a four-slot array from viewIds and the
 * constructor casts the slots. The only state is a dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brivevex.app.R;

/** Binds the views of item_user_chat_voc.xml; the layout declares no variables. */
public class ItemUserChatVocBindingImpl extends ItemUserChatVocBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // The list id maps to 3, so bindings[3] becomes the RecyclerView argument, while message
        // and time come from slots 1 and 2.
        viewIds.put(R.id.rvChats, 3);
        viewIds.put(R.id.tvMessage, 1);
        viewIds.put(R.id.tvTime, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemUserChatVocBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private ItemUserChatVocBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (RecyclerView) bindings[3],
              (AppCompatTextView) bindings[1],
              (AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings only marks them as done.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

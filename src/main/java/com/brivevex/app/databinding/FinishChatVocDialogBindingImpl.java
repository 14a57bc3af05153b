/*
 * Creates the concrete binding for a dialog with four text views and an image. A null component
 * and a 6-slot array from mapBindings feed the private constructor, which casts slots 1 through 5,
 * in order, to the superclass. Apart from that, the class only keeps a flag for a pending rebind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of finish_chat_voc_dialog.xml; the layout declares no variables. */
public class FinishChatVocDialogBindingImpl extends FinishChatVocDialogBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 holds the ImageView and slots 1, 3, 4 and 5 hold the TextViews, matching the
        // casts in the constructor.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.textView3, 4);
        sViewsWithIds.put(R.id.textView4, 5);
    }

    private long mDirtyFlags = -1L;

    public FinishChatVocDialogBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private FinishChatVocDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[1],
              (ImageView) bindings[2],
              (TextView) bindings[3],
              (TextView) bindings[4],
              (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // With the flag at 1, hasPendingBindings reports true until executeBindings runs.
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
            // A single value covers the whole binding, so assigning 1 is enough to mark it dirty.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

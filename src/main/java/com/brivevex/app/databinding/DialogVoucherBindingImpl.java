/*
 * Creates the concrete binding for a voucher dialog with three images, a button and two text
 * views. The public constructor takes only the root and passes a null component to mapBindings. It
 * then casts slots 1 through 6 of the resulting 7-slot array, in order, to the superclass fields.
 * A single dirty flag, set by invalidateAll and cleared by executeBindings, is the class's only
 * state.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of dialog_voucher.xml; the layout declares no variables. */
public class DialogVoucherBindingImpl extends DialogVoucherBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the superclass argument order: imageView 1, button 2, imageView2 3,
        // imageView3 4, textView 5 and textView2 6.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.button, 2);
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.imageView3, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.textView2, 6);
    }

    private long mDirtyFlags = -1L;

    public DialogVoucherBindingImpl(View root) {
        // Passes null as the binding component both to mapBindings and to the private constructor.
        this(null, root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private DialogVoucherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[1],
              (Button) bindings[2],
              (ImageView) bindings[3],
              (ImageView) bindings[4],
              (TextView) bindings[5],
              (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

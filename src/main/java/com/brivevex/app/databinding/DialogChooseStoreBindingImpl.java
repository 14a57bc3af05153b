/*
 * Creates the concrete binding for a store-picker dialog holding a close icon, a search field, a
 * store list and a title. mapBindings fills a 5-slot array from viewsWithIds, and the private
 * constructor casts slots 2, 3, 4 and 1 in the order the superclass expects. setRootTag and
 * invalidateAll then leave one rebind pending, which executeBindings clears without setting any
 * view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.brivevex.app.R;

/** Binds the views of dialog_choose_store.xml; the layout declares no variables. */
public class DialogChooseStoreBindingImpl extends DialogChooseStoreBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.closeImageView, 2);
        viewsWithIds.put(R.id.searchEditText, 3);
        // The RecyclerView in slot 4 is only referenced here; no adapter is set on it.
        viewsWithIds.put(R.id.storeRecyclerView, 4);
        viewsWithIds.put(R.id.titleTextView, 1);
    }

    private long mDirtyFlags = -1L;

    public DialogChooseStoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private DialogChooseStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[2],
              (EditText) bindings[3],
              (RecyclerView) bindings[4],
              (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so returning false reports no change.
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

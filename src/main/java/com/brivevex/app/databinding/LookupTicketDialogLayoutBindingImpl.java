/*
 * Binds a ticket lookup dialog, with a close icon, title text, ticket code input and a container
 * frame, and no variables. viewIds places these views at slots 1, 6, 4 and 7 of an eight-slot
 * array. The constructor reads exactly those slots plus slot 0, the root. After that, only a dirty
 * flag changes.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of lookup_ticket_dialog_layout.xml; the layout declares no variables. */
public class LookupTicketDialogLayoutBindingImpl extends LookupTicketDialogLayoutBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivClose, 1);
        viewIds.put(R.id.tvTitle, 6);
        // For example, the code input id maps to 4, so bindings[4] is cast to EditText and passed
        // third.
        viewIds.put(R.id.etTicketCode, 4);
        viewIds.put(R.id.flContainer, 7);
    }

    private long mDirtyFlags = -1L;

    public LookupTicketDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are needed because the highest mapped index is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private LookupTicketDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[1],
              (TextView) bindings[6],
              (EditText) bindings[4],
              (FrameLayout) bindings[7]);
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
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use.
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

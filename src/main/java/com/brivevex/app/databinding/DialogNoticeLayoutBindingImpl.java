/*
 * Creates the concrete binding for a notice dialog with a message, an icon and an OK button.
 * mapBindings fills a 5-slot array, and the private constructor casts slots 2, 4 and 1 to Button,
 * ImageView and TextView. A single dirty flag tracks whether a rebind is pending.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of dialog_notice_layout.xml; the layout declares no variables. */
public class DialogNoticeLayoutBindingImpl extends DialogNoticeLayoutBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor casts: okButton at 2, iconImageView at 4 and
        // messageTextView at 1.
        viewsWithIds.put(R.id.okButton, 2);
        viewsWithIds.put(R.id.iconImageView, 4);
        viewsWithIds.put(R.id.messageTextView, 1);
    }

    private long mDirtyFlags = -1L;

    public DialogNoticeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private DialogNoticeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (Button) bindings[2],
              (ImageView) bindings[4],
              (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Flags the binding dirty right after construction, so a rebind is requested as soon as
        // the binding exists.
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
            // A nonzero flag means a rebind is still owed.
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

/*
 * Creates the concrete binding for a congratulation dialog with a close icon, an icon and three
 * text views. mapBindings places the root at slot 0 and each id-mapped view at its slot in a
 * 6-slot array. The constructor hands slots 1, 3, 5, 4 and 2 to the superclass, which here takes
 * the root first and the binding component last. The only state is a dirty flag that invalidateAll
 * sets and executeBindings clears.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of congratulation_dialog_layout.xml; the layout declares no variables. */
public class CongratulationDialogLayoutBindingImpl extends CongratulationDialogLayoutBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.closeImageView, 1);
        viewsWithIds.put(R.id.iconImageView, 3);
        viewsWithIds.put(R.id.titleTextView, 5);
        viewsWithIds.put(R.id.contentTextView, 4);
        viewsWithIds.put(R.id.detailTextView, 2);
    }

    private long mDirtyFlags = -1L;

    public CongratulationDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots cover indices 0 through 5: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private CongratulationDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2], bindingComponent);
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
            // Clearing the flag under the instance lock keeps hasPendingBindings consistent across
            // threads.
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
        // Asks the library to schedule executeBindings.
        requestRebind();
    }
}

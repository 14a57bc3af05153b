/*
 * Binds a home tool item, three icons and a name label, to its superclass with no layout
 * variables. The icon slots run in reverse: icon1 is slot 4, icon2 slot 3 and icon3 slot 1, so the
 * constructor reads bindings[4], [3] and [1], then [2] for the name. Later calls only change a
 * dirty flag.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of layout_item_tool_home.xml; the layout declares no variables. */
public class LayoutItemToolHomeBindingImpl extends LayoutItemToolHomeBinding {

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivIcon1, 4);
        viewIds.put(R.id.ivIcon2, 3);
        viewIds.put(R.id.ivIcon3, 1);
        viewIds.put(R.id.tvToolName, 2);
    }

    private long mDirtyFlags = -1L;

    public LayoutItemToolHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root and the four mapped views; mapping a higher slot number would
        // need a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private LayoutItemToolHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[4],
              (ImageView) bindings[3],
              (ImageView) bindings[1],
              (TextView) bindings[2]);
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
            // Clears the flag under the lock; no view is touched because no variable exists.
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

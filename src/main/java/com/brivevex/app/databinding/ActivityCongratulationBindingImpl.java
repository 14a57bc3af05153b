/*
 * Concrete binding for activity_congratulation. The static id table assigns the six views to slots
 * 1 to 6, and the constructor reads them from the inflated tree into the parent's fields. Since
 * the layout has no variables, executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of activity_congratulation.xml; the layout declares no variables. */
public class ActivityCongratulationBindingImpl extends ActivityCongratulationBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvContent1, 3);
        sViewsWithIds.put(R.id.tvContent2, 4);
        sViewsWithIds.put(R.id.btnWaonPoints, 5);
        sViewsWithIds.put(R.id.btnStart, 6);
    }

    private long mDirtyFlags = -1L;

    public ActivityCongratulationBindingImpl(View root) {
        // Seven slots: slot 0 for the root plus one for each id in sViewsWithIds.
        this(null, root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ActivityCongratulationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[1],
              (TextView) bindings[2],
              (TextView) bindings[3],
              (TextView) bindings[4],
              (Button) bindings[5],
              (Button) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view so that a later bind of that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, since the layout has nothing to set.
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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

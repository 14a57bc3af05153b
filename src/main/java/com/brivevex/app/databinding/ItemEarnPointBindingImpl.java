/*
 * Concrete binding for item_earn_point that maps an icon, a name text and a border view into a
 * four-slot array. The public constructor takes only the root and passes a null component. After
 * construction, the only state that changes is a dirty flag under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.brivevex.app.R;

/** Binds the views of item_earn_point.xml; the layout declares no variables. */
public class ItemEarnPointBindingImpl extends ItemEarnPointBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.earnPointIcon, 1);
        sViewsWithIds.put(R.id.nameEarnPoint, 2);
        // border is later passed as a plain View, so any view type in the layout satisfies its
        // cast.
        sViewsWithIds.put(R.id.border, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemEarnPointBindingImpl(View root) {
        // Four slots: the root at 0 and the three mapped views at 1 to 3.
        this(null, root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ItemEarnPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (ImageView) bindings[1],
              (TextView) bindings[2],
              (View) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding pending until its first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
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
            // Read under the same lock that invalidateAll and executeBindings use when writing the
            // flag.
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

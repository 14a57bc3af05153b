/*
 * Supplies the concrete binding behind FragmentDepartmentBinding. The public constructor collects
 * the five views by id with mapBindings, and the private one casts each array slot to the matching
 * superclass parameter type. Afterwards the dirty flag is the only state: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

/** Binds the views of fragment_department.xml; the layout declares no variables. */
public class FragmentDepartmentBindingImpl extends FragmentDepartmentBinding {

    /**
     * Slots 1 to 5 follow the order of the superclass constructor's parameters; the array length 6
     * adds slot 0 for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.layoutButton, 2);
        sViewsWithIds.put(R.id.amvButton, 3);
        sViewsWithIds.put(R.id.systemButton, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    private long mDirtyFlags = -1L;

    public FragmentDepartmentBindingImpl(View root) {
        this(null, root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    /**
     * Each typed cast throws ClassCastException if the view found under that id has another type;
     * the plain (View) cast on slot 2 accepts any view.
     */
    private FragmentDepartmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (LifeStyleToolbar) bindings[1],
              (View) bindings[2],
              (TextView) bindings[3],
              (TextView) bindings[4],
              (ViewPager2) bindings[5]);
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

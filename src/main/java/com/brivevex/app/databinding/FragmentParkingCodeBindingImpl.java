/*
 * Concrete binding for a nine-slot layout of four code EditTexts, a ScrollView container and hint
 * labels. Construction runs from the two-argument constructor through mapBindings to the private
 * one, which picks six views by slot and chains to the public eight-argument constructor that
 * hands them to the superclass. The flag is then marked dirty and a rebind scheduled. The
 * remaining methods only set, test and clear that flag.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class FragmentParkingCodeBindingImpl extends FragmentParkingCodeBinding  {

    /**
     * mapBindings fills slot 3 (tvHintSecond) and slot 8 (guideline4), but the constructor reads
     * only slots 1, 2 and 4 to 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContainer, 1);
        sViewsWithIds.put(R.id.tvHintFirst, 2);
        sViewsWithIds.put(R.id.tvHintSecond, 3);
        sViewsWithIds.put(R.id.etFirstCode, 4);
        sViewsWithIds.put(R.id.etSecondCode, 5);
        sViewsWithIds.put(R.id.etThirdCode, 6);
        sViewsWithIds.put(R.id.etFourCode, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings returns false until invalidateAll runs.
     */
    public long mDirtyFlags;

    public FragmentParkingCodeBindingImpl(DataBindingComponent local,  View root, EditText etFirstCode, EditText etSecondCode, EditText etThirdCode, EditText etFourCode, ScrollView layoutContainer, TextView tvHintFirst) {
        // Stores nothing itself; all six views go to the superclass, which decides how they are
        // held.
        super(local, root, etFirstCode, etSecondCode, etThirdCode, etFourCode, layoutContainer, tvHintFirst);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public FragmentParkingCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root in slot 0 plus the eight ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentParkingCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: the first to fourth code fields come from
        // slots 4 to 7, then layoutContainer from slot 1 and tvHintFirst from slot 2.
        this(bindingComponent,
            root,
            (EditText) bindings[4],
            (EditText) bindings[5],
            (EditText) bindings[6],
            (EditText) bindings[7],
            (ScrollView) bindings[1],
            (TextView) bindings[2]);
        // Runs after the chained constructor has finished; invalidateAll then overwrites the flag
        // with 1, leaving the binding dirty.
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while keeping nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Maps the settings screen's ids to slots 1 to 8, has mapBindings fill a 9-slot array, and passes
 * four of those slots to the base constructor. Afterward it clears the root ConstraintLayout's
 * tag, tags the root and invalidates. dirtyFlags is set to 1 by invalidateAll and reset to 0 by
 * executeBindings, both under this object's lock, and no view is updated by either.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class FragmentParkingSettingsBindingImpl extends FragmentParkingSettingsBinding {

    public static final SparseIntArray viewIdsWithIndex = new SparseIntArray();

    // Non-zero marks the bindings as dirty.
    public long dirtyFlags;

    static {
        // Slot 0 is left for the root; btnDone at slot 8 is the highest index, so the array needs
        // 9 entries.
        viewIdsWithIndex.put(R.id.tvTitleBiometric, 1);
        viewIdsWithIndex.put(R.id.switchBiometric, 2);
        viewIdsWithIndex.put(R.id.tvDescriptionBiometric, 3);
        viewIdsWithIndex.put(R.id.tvTitleOnOff, 4);
        viewIdsWithIndex.put(R.id.switchOnOff, 5);
        viewIdsWithIndex.put(R.id.tvDescriptionOnOff, 6);
        viewIdsWithIndex.put(R.id.btnChangePasscode, 7);
        viewIdsWithIndex.put(R.id.btnDone, 8);
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            // Only the flag is reset.
            this.dirtyFlags = 0;
        }

    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            // True from construction until executeBindings runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sets the flags under the lock before calling requestRebind. executeBindings later clears them to 0.
     */
    @Override
    public final void invalidateAll()
    {
        // The lock pairs with the one in executeBindings, so a reset and a set never interleave.
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        requestRebind();
    }

    public FragmentParkingSettingsBindingImpl(DataBindingComponent parent, View v, Button btnChangePasscode, TextView tvTitleBiometric, SwitchCompat switchBiometric, SwitchCompat switchOnOff) {
        super(parent, v, btnChangePasscode, tvTitleBiometric, switchBiometric, switchOnOff);

    }

    public FragmentParkingSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No includes are passed, so only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdsWithIndex));
    }

    private FragmentParkingSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, slot 7 becomes btnChangePasscode and slots 2 and 5 become the biometric and
        // on-off switches.
        this(bindingComponent,
            root,
            (Button) bindings[7],
            (TextView) bindings[8],
            (SwitchCompat) bindings[2],
            (SwitchCompat) bindings[5]);
        // Marks the binding dirty until invalidateAll sets 1.
        dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Called last, once every view is stored.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}

/*
 * Concrete binding for the phone update layout, with two ways in. One constructor takes the three
 * views directly. The other maps them out of a root view through a 7-slot array and then chains to
 * the first. Only the root-view path sets the dirty flag to -1 and calls invalidateAll; the direct
 * constructor leaves the flag at 0. Slots in the map are not in id order, and slots 2, 4 and 6 are
 * mapped without feeding a field.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ActivityMembershipUpdatePhoneBindingImpl extends ActivityMembershipUpdatePhoneBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.buttonBack, 3);
        viewIdMap.put(R.id.layoutContainer, 1);
        viewIdMap.put(R.id.containerRegister, 6);
        viewIdMap.put(R.id.toolbarRegister, 2);
        viewIdMap.put(R.id.toolbarTitle, 4);
        viewIdMap.put(R.id.tv_notify_update, 5);
    }

    public ActivityMembershipUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageButton btnBack, FrameLayout layoutContainer, TextView tvNotifyUpdate) {
        // Passes the views straight to the parent with no id lookup, so the caller must supply
        // them in this order.
        super(bindingComponent, root, btnBack, layoutContainer, tvNotifyUpdate);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    public ActivityMembershipUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots cover slot 0 and mapped slots 1 to 6. The fields come from slots 3, 1 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityMembershipUpdatePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (ImageButton) bindings[3],
            (FrameLayout) bindings[1],
            (TextView) bindings[5]);
        // Set after the chained constructor returns, so on this path the flag reads -1 until
        // invalidateAll changes it to 0x1.
        dirtyFlags = -1L;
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
}

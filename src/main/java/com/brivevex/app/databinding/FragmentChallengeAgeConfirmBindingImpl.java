/*
 * Binds the age-confirmation fragment layout to its views and holds no variables or observed
 * fields. Building it from a root view maps the layout's tagged views into a seven-slot array and
 * passes the root FrameLayout to the base class. It then tags the root with this binding and
 * requests a first rebind. After that, invalidateAll sets a dirty flag and executeBindings clears
 * it without touching any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class FragmentChallengeAgeConfirmBindingImpl extends FragmentChallengeAgeConfirmBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so the six ids fill
     * slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitleConfirm, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.icAgeConfirm, 3);
        sViewsWithIds.put(R.id.txtContentConfirm, 4);
        sViewsWithIds.put(R.id.btnConfirm, 5);
        sViewsWithIds.put(R.id.btnNotEnough, 6);
    }

    /**
     * Only the base constructor runs here; the root tag and the first invalidation happen only on
     * the two-argument path below.
     */
    public FragmentChallengeAgeConfirmBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, frameLayout);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // pending rebind flags
    public long mDirtyFlags;

    public FragmentChallengeAgeConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots are the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentChallengeAgeConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (android.widget.FrameLayout) bindings[0]);
        // mDirtyFlags has no initializer, so it is 0 until here; it is set to all bits, then
        // invalidateAll narrows it to 0x1, so hasPendingBindings reports true until
        // executeBindings runs.
        mDirtyFlags = -1L;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No field is observed here, so a change report never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Implements the step guide binding. The two-argument constructor has mapBindings fill a 12-slot
 * array by id. The private constructor casts nine slots into the base class, clears the root's
 * tag, links the root and calls invalidateAll. No data is bound, so dirtyFlags only says whether a
 * rebind is pending: 1 after invalidateAll and 0 after executeBindings.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityStepGuideBindingImpl extends ActivityStepGuideBinding {
    /**
     * Pending-rebind bits, read and written only under the instance lock.
     */
    public long dirtyFlags;
    /**
     * Maps slots 1 to 11 and is filled once by the static block; slot 0 is the root.
     */
    public static final SparseIntArray viewIds;

    /**
     * Hands every view to the base class in the order received; six of them are AppCompatTextView,
     * so a swap still compiles.
     */
    public ActivityStepGuideBindingImpl( DataBindingComponent component, View view,
                                         AppCompatTextView appCompatTextView,
                                         AppCompatTextView appCompatTextView1,
                                         AppCompatTextView appCompatTextView2,
                                         AppCompatButton appCompatButton,
                                         AppCompatImageView appCompatImageView,
                                         LifeStyleToolbar lifeStyleToolbar,
                                         AppCompatTextView appCompatTextView3,
                                         AppCompatTextView appCompatTextView4,
                                         AppCompatTextView appCompatTextView5) {
        super(component, view,
                appCompatTextView,
                appCompatTextView1,
                appCompatTextView2,
                appCompatButton,
                appCompatImageView,
                lifeStyleToolbar,
                appCompatTextView3,
                appCompatTextView4,
                appCompatTextView5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps the 64-bit write whole for readers in hasPendingBindings.
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLifeStyle, 1);
        viewIds.put(R.id.btnStart, 2);
        viewIds.put(R.id.tvDescription, 3);
        viewIds.put(R.id.tvDescription3, 4);
        viewIds.put(R.id.tvDescription2, 5);
        viewIds.put(R.id.tvDescription1, 6);
        viewIds.put(R.id.badge1, 7);
        viewIds.put(R.id.badge2, 8);
        viewIds.put(R.id.badge3, 9);
        viewIds.put(R.id.tvSyncStep, 10);
        viewIds.put(R.id.ivGuide, 11);
    }

    public ActivityStepGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is one more than the highest slot in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private ActivityStepGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three badges (7, 8, 9) come first, and the description views follow in reverse:
        // tvDescription1 (6), tvDescription2 (5), tvDescription3 (4). tvDescription (3) and
        // tvSyncStep (10) are found but not passed on.
        this(bindingComponent,
            root,
            (androidx.appcompat.widget.AppCompatTextView) bindings[7],
            (androidx.appcompat.widget.AppCompatTextView) bindings[8],
            (androidx.appcompat.widget.AppCompatTextView) bindings[9],
            (androidx.appcompat.widget.AppCompatButton) bindings[2],
            (androidx.appcompat.widget.AppCompatImageView) bindings[11],
            (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[6],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Set after the delegating constructor returns; invalidateAll lowers it to 1.
        dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field change ever marks this binding dirty.
        return false;
    }
}

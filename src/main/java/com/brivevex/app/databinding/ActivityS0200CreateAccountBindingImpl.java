/*
 * Implements the account creation binding. mapBindings fills an 11-slot array from viewIds, and
 * the private constructor casts six slots into the base class, then links the root and calls
 * invalidateAll. dirtyFlags is the only state: invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings clears it without writing to any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ActivityS0200CreateAccountBindingImpl extends ActivityS0200CreateAccountBinding  {

    public long dirtyFlags;
    /**
     * Values run 1 to 10, so the array passed to mapBindings has 11 slots.
     */
    public static final SparseIntArray viewIds;

    /**
     * Arguments go to the base class in the order given. The three TextView parameters share a
     * type, so swapping them still compiles. dirtyFlags stays 0 until invalidateAll runs.
     */
    public ActivityS0200CreateAccountBindingImpl(DataBindingComponent bindingComponent, View view,
                                                 ImageButton imageButton,  ProgressBar progressBar,
                                                 FrameLayout frFlStepByStep
            , TextView textViewFlStep1 , TextView textViewFlStep2 ,
                                                 TextView textViewToolbarTitle

    ) {
        super(bindingComponent, view, imageButton,  progressBar, frFlStepByStep ,
                textViewFlStep1,
                textViewFlStep2,textViewToolbarTitle
              );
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
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarRegister, 1);
        viewIds.put(R.id.buttonBack, 2);
        viewIds.put(R.id.toolbarTitle, 3);
        viewIds.put(R.id.flStepByStep, 4);
        viewIds.put(R.id.progressBar, 5);
        viewIds.put(R.id.flStep1, 6);
        viewIds.put(R.id.tvStep1, 7);
        viewIds.put(R.id.flStep2, 8);
        viewIds.put(R.id.tvStep2, 9);
        viewIds.put(R.id.layoutContainerStep, 10);
    }

    public ActivityS0200CreateAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private ActivityS0200CreateAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, toolbarTitle (3) fills textViewFlStep1, tvStep1 (7) fills textViewFlStep2,
        // tvStep2 (9) fills textViewToolbarTitle and flStepByStep (4) fills frFlStepByStep. Slots
        // 0, 1, 6, 8 and 10 are not read.
        this(bindingComponent,
            root,
            (android.widget.ImageButton) bindings[2],
            (ProgressBar) bindings[5],
            (android.widget.FrameLayout) bindings[4],
            (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[7],
            (android.widget.TextView) bindings[9]);
        // Set once the delegating constructor returns; invalidateAll below lowers it to 1.
        dirtyFlags = -1L;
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
        // No field change ever marks the binding dirty.
        return false;
    }
}

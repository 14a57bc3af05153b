/*
 * Implements the register member binding. mapBindings fills a 13-slot array from viewIds, and the
 * private constructor casts eight of those slots into the base class. The root is then linked
 * before invalidateAll marks a rebind as pending. executeBindings only clears dirtyFlags and
 * writes no views.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;

public class ActivityRegisterMemberBindingImpl extends ActivityRegisterMemberBinding  {

    public long dirtyFlags;
    /**
     * Holds slots 1 to 12; with slot 0 for the root, that gives the size 13 passed to mapBindings.
     */
    public static final SparseIntArray viewIds;

    /**
     * Arguments go to the base class in the order given. The three TextView parameters share a
     * type, so swapping them still compiles. dirtyFlags stays 0 until invalidateAll sets it.
     */
    public ActivityRegisterMemberBindingImpl(DataBindingComponent bindingComponent, View view,
                                             ImageButton imageButton, FrameLayout frFlStep1  , ConstraintLayout
                                                     constraintLayout
            , ProgressBar progressBar,  TextView textViewFlStep1 , TextView textViewFlStep2 ,
                                             TextView textViewToolbarTitle , View view1

            ) {
        super(bindingComponent, view, imageButton, frFlStep1, constraintLayout, progressBar,
                textViewFlStep1,textViewFlStep2,textViewToolbarTitle,view1);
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
        viewIds.put(R.id.appCompatImageView2, 1);
        viewIds.put(R.id.toolbarRegister, 2);
        viewIds.put(R.id.buttonBack, 3);
        viewIds.put(R.id.toolbarTitle, 4);
        viewIds.put(R.id.view, 5);
        viewIds.put(R.id.flStepByStep, 6);
        viewIds.put(R.id.progressBar, 7);
        viewIds.put(R.id.flStep1, 8);
        viewIds.put(R.id.tvStep1, 9);
        viewIds.put(R.id.flStep2, 10);
        viewIds.put(R.id.tvStep2, 11);
        viewIds.put(R.id.containerRegister, 12);
    }

    public ActivityRegisterMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private ActivityRegisterMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot, toolbarTitle (4) fills textViewFlStep1, tvStep1 (9) fills textViewFlStep2,
        // tvStep2 (11) fills textViewToolbarTitle and flStepByStep (6) fills frFlStep1. Slots 1,
        // 2, 8, 10 and 12 are found but not passed on, and slot 0 must be a ConstraintLayout.
        this(bindingComponent,
            root,
            (android.widget.ImageButton) bindings[3],
            (android.widget.FrameLayout) bindings[6],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
            (ProgressBar) bindings[7],
            (android.widget.TextView) bindings[4],
            (android.widget.TextView) bindings[9],
            (android.widget.TextView) bindings[11],
            (android.view.View) bindings[5]);
        // Raised to every bit set once the delegating constructor returns; invalidateAll below
        // lowers it to 1.
        dirtyFlags = -1L;
        // Links this binding to the root so it can be found again from that view.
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

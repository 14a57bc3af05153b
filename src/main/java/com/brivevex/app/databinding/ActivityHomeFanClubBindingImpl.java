/*
 * Binds the fan club home layout to typed view fields, with no data variables. The static map
 * gives each view id a slot. The public constructor has the library fill a 13-slot array from the
 * root, and the private constructor casts chosen slots into the parent's fields. No variables or
 * observed fields exist, so the dirty flag only records that a rebind was requested, and executing
 * bindings just clears it.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.feature.lifeStype.fanclub.customview.CustomViewPager;

public class ActivityHomeFanClubBindingImpl extends ActivityHomeFanClubBinding {

    /**
     * Maps each layout view id to its slot in the bindings array. The slot must match the cast in
     * the private constructor: btnAddReview sits at 12 and is read as an ImageView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll replaces this with 0x1. All reads and writes hold this instance's lock.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivBG, 1);
        viewIdMap.put(R.id.toolbarLifeStyle, 2);
        viewIdMap.put(R.id.ivHand, 3);
        viewIdMap.put(R.id.guildlineVertical, 4);
        viewIdMap.put(R.id.guideline, 5);
        viewIdMap.put(R.id.tvReview, 6);
        viewIdMap.put(R.id.viewReview, 7);
        viewIdMap.put(R.id.tvMyReview, 8);
        viewIdMap.put(R.id.viewMyReview, 9);
        viewIdMap.put(R.id.layoutReview, 10);
        viewIdMap.put(R.id.viewpagerReview, 11);
        viewIdMap.put(R.id.floatingAdd, 12);
    }

    public ActivityHomeFanClubBindingImpl(View root) {
        // 13 is one past the highest mapped slot, 12, so slot 0 can hold the root and every mapped
        // view has a place.
        this(root, ViewDataBinding.mapBindings(null, root, 13, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ActivityHomeFanClubBindingImpl(View root, Object[] bindings) {
        // Slots 3, 4, 5 and 10 are filled by mapBindings but not handed to the parent, so those
        // views get no field. The arguments follow the parent's parameter order, not slot order.
        super(null, root, (ImageView) bindings[12]
            , (View) bindings[1]
            , (LifeStyleToolbar) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (View) bindings[9]
            , (View) bindings[7]
            , (CustomViewPager) bindings[11]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or the 0x1 set by
            // invalidateAll.
            return dirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Runs outside the lock and asks the library to call executeBindings later rather than
        // now.
        requestRebind();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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

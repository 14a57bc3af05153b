/*
 * Binds the lifestyle home layout to typed view fields: a pager, four lists, titles, a toolbar and
 * an indicator row. The id map assigns slots 1 to 15, the public constructor has the library fill
 * a 16-slot array from the root, and the private constructor casts twelve of those slots into the
 * parent's fields. With no variables or observed fields, the dirty flag only marks a requested
 * rebind, which executeBindings clears.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityHomeLifeStyleBindingImpl extends ActivityHomeLifeStyleBinding {

    /**
     * Slot numbers here are array indices read by the private constructor. lay_indicator at 4 is
     * cast to LinearLayout, and tvPrivacyPolicy at 15 to TextView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until invalidateAll
     * lowers the value to 0x1 and executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imageView4, 1);
        viewIdMap.put(R.id.toolbarLifeStyle, 2);
        viewIdMap.put(R.id.viewPager, 3);
        viewIdMap.put(R.id.lay_indicator, 4);
        viewIdMap.put(R.id.tv_discover, 5);
        viewIdMap.put(R.id.rvStayLively, 6);
        viewIdMap.put(R.id.tvStayHealthy, 7);
        viewIdMap.put(R.id.rvStayHeathy, 8);
        viewIdMap.put(R.id.tv_event_title, 9);
        viewIdMap.put(R.id.tv_all_events, 10);
        viewIdMap.put(R.id.rv_upcoming_events, 11);
        viewIdMap.put(R.id.tv_challenge_title, 12);
        viewIdMap.put(R.id.tv_all_challenges, 13);
        viewIdMap.put(R.id.rv_upcoming_challenges, 14);
        viewIdMap.put(R.id.privacyPolicy, 15);
    }

    public ActivityHomeLifeStyleBindingImpl(View root) {
        // 16 slots hold the root at slot 0 plus mapped slots 1 to 15. A count below 16 would leave
        // no slot for privacyPolicy.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ActivityHomeLifeStyleBindingImpl(View root, Object[] bindings) {
        // Slots 1, 5 and 7 are mapped but not passed on, so those views have no field. A view of
        // another class at any passed slot makes its cast throw ClassCastException.
        super(null, root, (LinearLayout) bindings[4]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[11]
            , (LifeStyleToolbar) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (ViewPager2) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Schedules executeBindings through the library instead of running it. Until it runs, the
        // 0x1 flag keeps hasPendingBindings true.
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
        // Reports every variable id as accepted without storing anything, because the layout
        // declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }
}

/*
 * Implements the store search binding. The public constructor has mapBindings place the views
 * listed in sViewsWithIds into a 15-slot array. The private constructor passes twelve of them to
 * the base class, clears the root's tag, links the root and calls invalidateAll. mDirtyFlags only
 * tracks whether a rebind is pending; executeBindings clears it and writes no view values.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;

public class ActivitySearchStoreBindingImpl extends ActivitySearchStoreBinding {

    /**
     * Starts with every bit set. The constructor sets it again, and invalidateAll then lowers it to 1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slots 1 to 14 are mapped once by the static block; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 1);
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.tvCancelSearch, 3);
        sViewsWithIds.put(R.id.divider_1, 4);
        sViewsWithIds.put(R.id.recentSearchLayout, 5);
        sViewsWithIds.put(R.id.tvRecentSearch, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.rvRecentSearch, 8);
        sViewsWithIds.put(R.id.suggestSearchLayout, 9);
        sViewsWithIds.put(R.id.rvSuggestSearch, 10);
        sViewsWithIds.put(R.id.seeSearchResultLayout, 11);
        sViewsWithIds.put(R.id.tvKeywordSearch, 12);
        sViewsWithIds.put(R.id.resultSearchLayout, 13);
        sViewsWithIds.put(R.id.rvResultSearch, 14);

    }

    public ActivitySearchStoreBindingImpl(View root) {

        // No binding component is used, and 15 is one more than the highest mapped slot.
        this(root, ViewDataBinding.mapBindings(null, root, 15, null,
                sViewsWithIds));
    }

    private ActivitySearchStoreBindingImpl(View root, Object[] bindings) {
        // Arguments match the base constructor by position alone. With two Views, three
        // ConstraintLayouts, three RecyclerViews and two TextViews among them, a swap would still
        // compile. ivSearch (2) and tvRecentSearch (6) are found but not passed on.
        super(null, root

                , (View) bindings[7]
                , (View) bindings[4]
                , (EditText) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[13]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[14]
                , (RecyclerView) bindings[10]
                , (LinearLayout) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[12]

        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Links this binding to the root so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

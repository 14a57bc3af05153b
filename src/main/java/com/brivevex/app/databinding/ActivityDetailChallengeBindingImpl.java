/*
 * Builds the concrete challenge detail binding. It maps the inflated tree into 21 slots and passes
 * the slots, cast by fixed index, to the parent constructor, and slot 0 holds the root. The flags
 * only record that a pass is pending: invalidateAll sets them and requests a rebind, and
 * executeBindings clears them without updating any view. No variables or observable fields exist,
 * so nothing else marks the binding dirty.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.brivevex.app.R;

public class ActivityDetailChallengeBindingImpl extends ActivityDetailChallengeBinding {

    /**
     * Keys are R.id values and values are slot indexes; an id left out of this table is not
     * collected into the array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLifeStyle, 1);
        sViewsWithIds.put(R.id.c_layout, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.tvTag, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivDate, 6);
        sViewsWithIds.put(R.id.tvDate, 7);
        sViewsWithIds.put(R.id.ivGift, 8);
        sViewsWithIds.put(R.id.tvGift, 9);
        sViewsWithIds.put(R.id.ivTarget, 10);
        sViewsWithIds.put(R.id.tvTarget, 11);
        sViewsWithIds.put(R.id.tvContentTitle, 12);
        sViewsWithIds.put(R.id.tvContent, 13);
        sViewsWithIds.put(R.id.tvReadMore, 14);
        sViewsWithIds.put(R.id.wvContent, 15);
        sViewsWithIds.put(R.id.tvProgressTargets, 16);
        sViewsWithIds.put(R.id.progressBarWrapper, 17);
        sViewsWithIds.put(R.id.tvTargetTitle, 18);
        sViewsWithIds.put(R.id.rvTargets, 19);
        sViewsWithIds.put(R.id.btnRegister, 20);
    }
    /**
     * All bits are set, so hasPendingBindings stays true until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    public ActivityDetailChallengeBindingImpl(View root) {
        // 21 is one past btnRegister's slot 20; null means no DataBindingComponent and no included
        // layouts.
        this(root, ViewDataBinding.mapBindings(null, root, 21, null, sViewsWithIds));
    }
    private ActivityDetailChallengeBindingImpl(View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. For example, tvTag comes
        // from slot 4 and tvTitle from slot 5 near the end of the list.
        super(null, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.brivevex.app.ui.feature.lifeStype.challenge.custom_views.ChallengeProgressBarView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.webkit.WebView) bindings[15]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Runs after the fields are set, so requestRebind, reached through invalidateAll, sees a complete binding.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1L replaces the -1 set at construction; both are nonzero, which keeps the pass
                // pending until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

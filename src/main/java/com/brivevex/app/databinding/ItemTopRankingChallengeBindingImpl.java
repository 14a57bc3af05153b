/*
 * Connects the ranking item layout's views to ItemTopRankingChallengeBinding. mapBindings fills a
 * 21-slot array from the root and the twenty ids in sViewsWithIds. The private constructor casts
 * slots into the seventeen view arguments, then clears the root's tag, stores the binding on the
 * root and calls invalidateAll. From then on the binding only records whether a rebind is pending
 * in mDirtyFlags, under the instance lock. executeBindings resets the flag without writing to any
 * view, and onFieldChange never asks for a rebind.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.brivevex.app.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class ItemTopRankingChallengeBindingImpl extends ItemTopRankingChallengeBinding {

    // View ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Numbering starts at 1 because slot 0 holds the root; with twenty ids the top index is
        // 20, so the array size below is 21.
        sViewsWithIds.put(R.id.rank2, 1);
        sViewsWithIds.put(R.id.rank3, 2);
        sViewsWithIds.put(R.id.containRank1, 3);
        sViewsWithIds.put(R.id.ivTop1Rank, 4);
        // numberRank1 at index 5 is the view the private constructor passes as tvNumberRank.
        sViewsWithIds.put(R.id.numberRank1, 5);
        sViewsWithIds.put(R.id.tvTitleTop1Rank, 6);
        sViewsWithIds.put(R.id.tvStepTop1Rank, 7);
        // R.id.ivTop2Rank at index 8 becomes avatarTop2Rank, and R.id.ivTop3Rank at 13 becomes
        // avatarTop3Rank, so id names and field names do not match one to one.
        sViewsWithIds.put(R.id.ivTop2Rank, 8);
        sViewsWithIds.put(R.id.containRank2, 9);
        sViewsWithIds.put(R.id.numberRank2, 10);
        sViewsWithIds.put(R.id.tvTitleTop2Rank, 11);
        sViewsWithIds.put(R.id.tvStepTop2Rank, 12);
        sViewsWithIds.put(R.id.ivTop3Rank, 13);
        sViewsWithIds.put(R.id.containRank3, 14);
        sViewsWithIds.put(R.id.numberRank3, 15);
        sViewsWithIds.put(R.id.tvTitleTop3Rank, 16);
        sViewsWithIds.put(R.id.tvStepTop3Rank, 17);
        sViewsWithIds.put(R.id.glLeft, 18);
        sViewsWithIds.put(R.id.glRight, 19);
        sViewsWithIds.put(R.id.glCenter, 20);
    }

    // Clears the dirty flags
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true, and 1 is the only value set here.
            mDirtyFlags = 1L;
        }
        // Called outside the synchronized block, so the base class schedules the rebind without
        // this binding's lock held.
        requestRebind();
    }

    public ItemTopRankingChallengeBindingImpl(DataBindingComponent bindingComponent, View root_, View rank2View, View rank3View,
            View containRank1, ImageView ivTop1Rank, CircleImageView avatarTop2Rank, CircleImageView avatarTop3Rank,
            TextView tvTitleTop1Rank, TextView tvStepTop1Rank, TextView tvTitleTop2Rank, Group glLeft, Group glRight,
            TextView tvStepTop2Rank, TextView tvTitleTop3Rank, TextView tvStepTop3Rank, TextView tvNumberRank,
            TextView tvNumberRank2, TextView tvNumberRank3) {
        super(bindingComponent, root_, rank2View, rank3View, containRank1, ivTop1Rank, avatarTop2Rank,
                avatarTop3Rank, tvTitleTop1Rank, tvStepTop1Rank, tvTitleTop2Rank, glLeft, glRight, tvStepTop2Rank,
                tvTitleTop3Rank, tvStepTop3Rank, tvNumberRank, tvNumberRank2, tvNumberRank3);
    }

    public ItemTopRankingChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 is slot 0 for the root plus ids 1 to 20; the null argument means there are no
        // included layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ItemTopRankingChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameter list, not the index order:
        // rank2View is slot 1, but avatarTop2Rank is slot 8. A slot whose view has a different
        // type throws ClassCastException during construction.
        this(bindingComponent,
            root,
            (android.view.View) bindings[1],
            (android.view.View) bindings[2],
            (View) bindings[3],
            (ImageView) bindings[4],
            (de.hdodenhof.circleimageview.CircleImageView) bindings[8],
            (de.hdodenhof.circleimageview.CircleImageView) bindings[13],
            (TextView) bindings[6],
            (TextView) bindings[7],
            (TextView) bindings[11],
            (Group) bindings[18],
            (Group) bindings[19],
            (TextView) bindings[12],
            (TextView) bindings[16],
            (TextView) bindings[17],
            (android.widget.TextView) bindings[5],
            (android.widget.TextView) bindings[10],
            (android.widget.TextView) bindings[15]);
        mDirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag records this binding on the root view after the casts and the tag clear, and
        // invalidateAll comes last so the rebind it requests finds every field set.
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

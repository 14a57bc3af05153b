/*
 * Builds the concrete binding whose parent takes 28 views, finding them in one mapBindings pass
 * over the root's tree. The static table fixes a slot for each of 31 view ids. The private
 * constructor casts the filled slots to the parent's parameter types, in the parent's parameter
 * order. The binding holds no variables, so dirtyFlags only tracks whether a rebind was requested.
 * invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reports it, all
 * under the instance lock.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;

import com.brivevex.app.R;

public class ActivityDetailMelveRoLifeStyleBindingImpl extends ActivityDetailMelveRoLifeStyleBinding {
    /**
     * Maps each view id to its slot in the bindings array. Every index must stay below the 32
     * passed to mapBindings, so a new view at slot 32 needs that count raised to 33.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until executeBindings clears it. The invalidateAll call in the
     * constructor replaces it with 1.
     */
    public long dirtyFlags = -1;
    static {
        // For example, btnJoin takes slot 31, the highest, yet it is the first view handed to the
        // parent constructor, because the constructor follows the parent's parameter order and not
        // the slot numbers.
        viewIdMap.put(R.id.toolbarLifeStyle, 1);
        viewIdMap.put(R.id.c_layout, 2);
        viewIdMap.put(R.id.ivBackground, 3);
        viewIdMap.put(R.id.tvTag, 4);
        viewIdMap.put(R.id.tvTitle, 5);
        viewIdMap.put(R.id.ivDate, 6);
        viewIdMap.put(R.id.tvDate, 7);
        viewIdMap.put(R.id.ivTypeChallenge, 8);
        viewIdMap.put(R.id.tvChallengeType, 9);
        viewIdMap.put(R.id.viewBetween, 10);
        viewIdMap.put(R.id.ivGift, 11);
        viewIdMap.put(R.id.tvGift, 12);
        viewIdMap.put(R.id.ivTarget, 13);
        viewIdMap.put(R.id.tvTarget, 14);
        viewIdMap.put(R.id.tvSeeMember, 15);
        viewIdMap.put(R.id.tvTitleChallengeContent, 16);
        viewIdMap.put(R.id.wvContent, 17);
        viewIdMap.put(R.id.progressBarWrapper, 18);
        viewIdMap.put(R.id.progressBar, 19);
        viewIdMap.put(R.id.tvProgressBar, 20);
        viewIdMap.put(R.id.groupTeamToJoin, 21);
        viewIdMap.put(R.id.tvTargetTitle, 22);
        viewIdMap.put(R.id.rvTargets, 23);
        viewIdMap.put(R.id.tvChallengeTeamTitle, 24);
        viewIdMap.put(R.id.rvGroups, 25);
        viewIdMap.put(R.id.gpJoined, 26);
        viewIdMap.put(R.id.tvTitleGroupRank, 27);
        viewIdMap.put(R.id.rvGroupRank, 28);
        viewIdMap.put(R.id.tvTitlePersonalRank, 29);
        viewIdMap.put(R.id.rvPersonalRank, 30);
        viewIdMap.put(R.id.btnJoin, 31);
    }


    public ActivityDetailMelveRoLifeStyleBindingImpl(android.view.View root) {
        // A count of 32 covers slots 0 to 31, with slot 0 holding the root.
        this(root, mapBindings(null, root, 32, null, viewIdMap));
    }
    private ActivityDetailMelveRoLifeStyleBindingImpl(android.view.View root, Object[] bindings) {
        // Each cast must match both the view's real class in the layout and the parent's parameter
        // type. The two Group slots, 26 and 21, and the four RecyclerView slots can be swapped
        // without any compile error.
        super(null, root, (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.brivevex.app.common.view.LifeStyleToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.view.View) bindings[10]
            , (android.webkit.WebView) bindings[17]
            );
        androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        androidx.appcompat.widget.AppCompatTextView challengeTeamTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[24];
        androidx.appcompat.widget.AppCompatTextView targetTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[22];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs once every field is assigned and the root is tagged, so the rebind request comes
        // from a fully built binding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Reads and writes of this long share one lock, so hasPendingBindings never sees a half-written 64-bit
        // value.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 1 outright, rather than OR-ing it into existing bits, is enough
                // because executeBindings and hasPendingBindings treat every nonzero value alike.
                dirtyFlags = 0x1L;
        }
        // requestRebind runs only after the lock is released.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variableId is accepted and ignored, and true is returned regardless.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind when an observed field changes.
        return false;
    }
}

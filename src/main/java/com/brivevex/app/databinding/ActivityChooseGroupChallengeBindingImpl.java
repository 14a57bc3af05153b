/*
 * Builds the concrete choose-group challenge binding. It maps the inflated tree into a 39-slot
 * array and hands the slots, cast by fixed index, to the parent constructor. The static table
 * sends each view id to its slot and slot 0 holds the root, so the table and the casts must change
 * together. There are no layout expressions or variables. The dirty flags only record that a pass
 * is pending: invalidateAll sets them and is the only method in this class that requests a rebind,
 * and executeBindings clears them without touching any view.
 */
package com.brivevex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

public class ActivityChooseGroupChallengeBindingImpl extends ActivityChooseGroupChallengeBinding {

    /**
     * Keys are R.id values and values are slot indexes. Ids absent from the table are not
     * collected, and a listed id with no matching view leaves its slot null.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLifeStyle, 1);
        sViewsWithIds.put(R.id.ctlContainer, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivDate, 5);
        sViewsWithIds.put(R.id.tvDate, 6);
        sViewsWithIds.put(R.id.ivTypeChallenge, 7);
        sViewsWithIds.put(R.id.tvChallengeType, 8);
        sViewsWithIds.put(R.id.viewBetween, 9);
        sViewsWithIds.put(R.id.ivGift, 10);
        sViewsWithIds.put(R.id.tvGift, 11);
        sViewsWithIds.put(R.id.ivTarget, 12);
        sViewsWithIds.put(R.id.tvTarget, 13);
        sViewsWithIds.put(R.id.tvContentConditionRewardVoucher, 14);
        sViewsWithIds.put(R.id.rg_group, 15);
        sViewsWithIds.put(R.id.rb_create_group, 16);
        sViewsWithIds.put(R.id.rb_choose_group, 17);
        sViewsWithIds.put(R.id.gpPrivateGroup, 18);
        sViewsWithIds.put(R.id.tvTitleGroupName, 19);
        sViewsWithIds.put(R.id.edtGroupName, 20);
        sViewsWithIds.put(R.id.tvErrorGroupName, 21);
        sViewsWithIds.put(R.id.tvDescription, 22);
        sViewsWithIds.put(R.id.edtDescription, 23);
        sViewsWithIds.put(R.id.tvErrorGroupDescription, 24);
        sViewsWithIds.put(R.id.tvGroupAvatar, 25);
        sViewsWithIds.put(R.id.ctlAddGroupAvatar, 26);
        sViewsWithIds.put(R.id.ivAdd, 27);
        sViewsWithIds.put(R.id.tvAddGroupAvatar, 28);
        sViewsWithIds.put(R.id.tvErrorGroupAvatar, 29);
        sViewsWithIds.put(R.id.vBottom, 30);
        sViewsWithIds.put(R.id.ivGroupAvatar, 31);
        sViewsWithIds.put(R.id.ivDeleteGroupAvatar, 32);
        sViewsWithIds.put(R.id.gpChooseGroup, 33);
        sViewsWithIds.put(R.id.tvTitleGroupList, 34);
        sViewsWithIds.put(R.id.rvGroups, 35);
        sViewsWithIds.put(R.id.tvErrorRvGroup, 36);
        sViewsWithIds.put(R.id.btnCancel, 37);
        sViewsWithIds.put(R.id.btnJoin, 38);
    }
    /**
     * Starts at 0, so hasPendingBindings returns false until invalidateAll has run at least once.
     */
    public long mDirtyFlags;

    /**
     * Only forwards to the parent; the five extra views are set by the private constructor after
     * this returns.
     */
    public ActivityChooseGroupChallengeBindingImpl(DataBindingComponent bindingComponent, View root, TextView btnCancel,
            TextView btnJoin, ConstraintLayout ctlAddGroupAvatar,
            ConstraintLayout ctlContainer, AppCompatEditText edtGroupDescription,
            AppCompatEditText edtGroupName, Group gpChooseGroup, Group gpPrivateGroup,
            AppCompatImageView ivAdd, ImageView ivBackground,
            ImageView ivDate, ImageView ivGift, ImageView ivTarget, FrameLayout flContainer,
            RadioGroup rgGroup, RecyclerView rvGroups,
            LifeStyleToolbar toolbarLifeStyle, AppCompatTextView tvAddGroupAvatar,
            AppCompatTextView tvChallengeType, AppCompatTextView tvContentConditionRewardVoucher,
            TextView tvDate, TextView tvDescriptionLabel,
            TextView tvErrorGroupAvatar, TextView tvErrorGroupDescription,
            AppCompatTextView tvErrorGroupName, AppCompatTextView tvErrorRvGroup,
            AppCompatTextView tvGroupAvatarLabel, AppCompatTextView tvTitleGroupList,
            AppCompatTextView tvGroupNameLabel, View vBottom, View viewBetween) {
        super(bindingComponent, root, btnCancel, btnJoin, ctlAddGroupAvatar, ctlContainer, edtGroupDescription, edtGroupName, gpChooseGroup, gpPrivateGroup, ivAdd, ivBackground, ivDate, ivGift, ivTarget, flContainer, rgGroup, rvGroups, toolbarLifeStyle, tvAddGroupAvatar, tvChallengeType, tvContentConditionRewardVoucher, tvDate, tvDescriptionLabel, tvErrorGroupAvatar, tvErrorGroupDescription, tvErrorGroupName, tvErrorRvGroup, tvGroupAvatarLabel, tvTitleGroupList, tvGroupNameLabel, vBottom, viewBetween
        );
    }
    @Override
    public final void invalidateAll() {
        // The flag is set inside the lock and requestRebind is called after it, so scheduling
        // never runs while this object's monitor is held.
        synchronized(this) {
                mDirtyFlags = 1;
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

    /**
     * 39 is one past the highest slot, 38 for btnJoin, so every index in sViewsWithIds fits the
     * array; the null means no included layouts.
     */
    public ActivityChooseGroupChallengeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    /**
     * Casts slots by index. For example, slot 37 becomes btnCancel and slot 38 btnJoin, matching
     * the table's last two entries. If a view's type in the layout no longer fits its cast,
     * construction fails with ClassCastException.
     */
    private ActivityChooseGroupChallengeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent,
            root,
            (TextView) bindings[37],
            (TextView) bindings[38],
            (ConstraintLayout) bindings[26],
            (ConstraintLayout) bindings[2],
            (AppCompatEditText) bindings[23],
            (AppCompatEditText) bindings[20],
            (Group) bindings[33],
            (Group) bindings[18],
            (AppCompatImageView) bindings[27],
            (ImageView) bindings[3],
            (ImageView) bindings[5],
            (ImageView) bindings[10],
            (ImageView) bindings[12],
            (android.widget.FrameLayout) bindings[0],
            (RadioGroup) bindings[15],
            (RecyclerView) bindings[35],
            (LifeStyleToolbar) bindings[1],
            (AppCompatTextView) bindings[28],
            (AppCompatTextView) bindings[8],
            (AppCompatTextView) bindings[14],
            (TextView) bindings[6],
            (TextView) bindings[22],
            (TextView) bindings[29],
            (TextView) bindings[24],
            (AppCompatTextView) bindings[21],
            (AppCompatTextView) bindings[36],
            (AppCompatTextView) bindings[25],
            (AppCompatTextView) bindings[34],
            (AppCompatTextView) bindings[19],
            (View) bindings[30],
            (View) bindings[9]);
        // Slots 4, 11, 13, 31 and 32 come from tvTitle, tvGift, tvTarget, ivGroupAvatar and
        // ivDeleteGroupAvatar. They go into the parent's non-final fields, whose names differ from
        // these ids.
        this.tvChallengeTitle = (TextView) bindings[4];
        this.tvChallengeGift = (TextView) bindings[11];
        this.tvChallengeTarget = (TextView) bindings[13];
        this.ivGroupAvatar = (ImageView) bindings[31];
        this.btnRemoveAvatar = (ImageView) bindings[32];
        // Marks every bit dirty before invalidateAll sets the mask to 1. Both values are nonzero,
        // so a pass is pending when the constructor returns.
        mDirtyFlags = -1L;
        // Tags the root so that a later bind or getBinding on the same view finds this instance
        // instead of building a new one.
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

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
import androidx.databinding.c_2;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.view.LifeStyleToolbar;

/**
 * Concrete binding that receives its views already resolved through the constructor. It tracks
 * pending work in one dirty-flag word.
 */
public class ActivityChooseGroupChallengeBindingImpl extends ActivityChooseGroupChallengeBinding {

    /**
     * Maps each layout id to a slot index from 1 to 38. Some ids, such as tvTitle, rb_create_group
     * and ivGroupAvatar, get a slot but no field in the binding class. SparseIntArray.put replaces
     * an existing key, so each id must appear once.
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
     * Starts at 0, so V0 returns false until X0 has run at least once.
     */
    public long mDirtyFlags;

    /**
     * Hands every view to the superclass unchanged. The argument order must match the superclass
     * constructor exactly.
     */
    public ActivityChooseGroupChallengeBindingImpl(c_2 bindingComponent, View root, TextView btnCancel,
            TextView btnJoin, ConstraintLayout ctlAddGroupAvatar,
            ConstraintLayout ctlContainer, AppCompatEditText edtDescription,
            AppCompatEditText edtGroupName, Group gpChooseGroup, Group gpPrivateGroup,
            AppCompatImageView ivAdd, ImageView ivBackground,
            ImageView ivDate, ImageView ivGift, ImageView ivTarget, FrameLayout flContainer,
            RadioGroup rgGroup, RecyclerView rvGroups,
            LifeStyleToolbar toolbarLifeStyle, AppCompatTextView tvAddGroupAvatar,
            AppCompatTextView tvChallengeType, AppCompatTextView tvContentConditionRewardVoucher,
            TextView tvDate, TextView tvDescription,
            TextView tvErrorGroupAvatar, TextView tvErrorGroupDescription,
            AppCompatTextView tvErrorGroupName, AppCompatTextView tvErrorRvGroup,
            AppCompatTextView tvGroupAvatar, AppCompatTextView tvTitleGroupList,
            AppCompatTextView tvTitleGroupName, View vBottom, View viewBetween) {
        super(bindingComponent, root, btnCancel, btnJoin, ctlAddGroupAvatar, ctlContainer, edtDescription, edtGroupName, gpChooseGroup, gpPrivateGroup, ivAdd, ivBackground, ivDate, ivGift, ivTarget, flContainer, rgGroup, rvGroups, toolbarLifeStyle, tvAddGroupAvatar, tvChallengeType, tvContentConditionRewardVoucher, tvDate, tvDescription, tvErrorGroupAvatar, tvErrorGroupDescription, tvErrorGroupName, tvErrorRvGroup, tvGroupAvatar, tvTitleGroupList, tvTitleGroupName, vBottom, viewBetween
        );
    }
    @Override
    public final void X0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        a1();
    }

    @Override
    public final boolean V0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void S0() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

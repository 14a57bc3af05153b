/*
 * Exposes the views of the top-three ranking item layout, most of them under two public names. The
 * constructor receives seventeen views and stores sixteen of them in two final fields each, so
 * rank2View and viewSecond are the same object, as are glLeft and groupSecond; containRank1 is
 * kept under one name. A view changed through one name is changed through the other, since only
 * the reference is assigned. The static inflate and bind methods produce the binding for
 * R.layout.item_top_ranking_challenge, and the shorter inflate overloads delegate to the
 * four-argument one with the default component.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTopRankingChallengeBinding extends ViewDataBinding {

    /**
     * Zero observable fields, matching the 0 passed to the base constructor.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final View rank2View;
    public final View viewSecond;
    public final View rank3View;
    public final View viewThird;
    public final View containRank1;
    public final ImageView ivTop1Rank;
    public final ImageView ivAvatarFirst;
    public final CircleImageView avatarTop2Rank;
    public final CircleImageView ivAvatarSecond;
    public final CircleImageView avatarTop3Rank;
    public final CircleImageView ivAvatarThird;
    public final TextView tvTitleTop1Rank;
    public final TextView tvTitleFirst;
    public final TextView tvStepTop1Rank;
    public final TextView tvStepFirst;
    public final TextView tvTitleTop2Rank;
    public final TextView tvTitleSecond;
    /**
     * A ConstraintLayout Group changes the visibility of its referenced children together; glLeft
     * and groupSecond hold one shared instance.
     */
    public final Group glLeft;
    public final Group groupSecond;
    public final Group glRight;
    public final Group groupThird;
    public final TextView tvStepTop2Rank;
    public final TextView tvStepSecond;
    public final TextView tvTitleTop3Rank;
    public final TextView tvTitleThird;
    public final TextView tvStepTop3Rank;
    public final TextView tvStepThird;
    public final TextView tvNumberRank;
    public final TextView tvRankFirst;
    public final TextView tvNumberRank2;
    public final TextView tvRankSecond;
    public final TextView tvNumberRank3;
    public final TextView tvRankThird;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemTopRankingChallengeBinding(DataBindingComponent bindingComponent, View root_, View rank2View, View rank3View,
            View containRank1, ImageView ivTop1Rank, CircleImageView avatarTop2Rank, CircleImageView avatarTop3Rank,
            TextView tvTitleTop1Rank, TextView tvStepTop1Rank, TextView tvTitleTop2Rank, Group glLeft, Group glRight,
            TextView tvStepTop2Rank, TextView tvTitleTop3Rank, TextView tvStepTop3Rank, TextView tvNumberRank,
            TextView tvNumberRank2, TextView tvNumberRank3) {
        // Passes 0 local fields to ViewDataBinding, so nothing in this layout is observed for
        // changes.
        super(bindingComponent, root_, 0);
        this.rank2View = rank2View;
        // Assigns the same reference as rank2View, so the two fields can never point at different
        // views.
        this.viewSecond = rank2View;
        this.rank3View = rank3View;
        this.viewThird = rank3View;
        // containRank1 is the only view that has no second field.
        this.containRank1 = containRank1;
        this.ivTop1Rank = ivTop1Rank;
        this.ivAvatarFirst = ivTop1Rank;
        this.avatarTop2Rank = avatarTop2Rank;
        this.ivAvatarSecond = avatarTop2Rank;
        this.avatarTop3Rank = avatarTop3Rank;
        this.ivAvatarThird = avatarTop3Rank;
        this.tvTitleTop1Rank = tvTitleTop1Rank;
        this.tvTitleFirst = tvTitleTop1Rank;
        this.tvStepTop1Rank = tvStepTop1Rank;
        this.tvStepFirst = tvStepTop1Rank;
        this.tvTitleTop2Rank = tvTitleTop2Rank;
        this.tvTitleSecond = tvTitleTop2Rank;
        this.glLeft = glLeft;
        this.groupSecond = glLeft;
        this.glRight = glRight;
        this.groupThird = glRight;
        this.tvStepTop2Rank = tvStepTop2Rank;
        this.tvStepSecond = tvStepTop2Rank;
        this.tvTitleTop3Rank = tvTitleTop3Rank;
        this.tvTitleThird = tvTitleTop3Rank;
        this.tvStepTop3Rank = tvStepTop3Rank;
        this.tvStepThird = tvStepTop3Rank;
        this.tvNumberRank = tvNumberRank;
        // tvNumberRank, without a numeric suffix, pairs with tvRankFirst, while tvNumberRank2 and
        // tvNumberRank3 pair with tvRankSecond and tvRankThird.
        this.tvRankFirst = tvNumberRank;
        this.tvNumberRank2 = tvNumberRank2;
        this.tvRankSecond = tvNumberRank2;
        this.tvNumberRank3 = tvNumberRank3;
        this.tvRankThird = tvNumberRank3;
    }

    public static ItemTopRankingChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopRankingChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout id given here and returns the binding the library
        // creates for it, cast to this type.
        return ViewDataBinding.<ItemTopRankingChallengeBinding>inflateInternal(inflater, R.layout.item_top_ranking_challenge, root, attachToRoot, component);
    }

    public static ItemTopRankingChallengeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the new root detached for the caller to
        // add.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTopRankingChallengeBinding bind(View view) {
        return (ItemTopRankingChallengeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_top_ranking_challenge);
    }
}

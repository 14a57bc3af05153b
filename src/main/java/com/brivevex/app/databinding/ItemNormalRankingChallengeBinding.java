/*
 * Gives typed access to the avatar and three text views of the normal challenge ranking row, and
 * inflates or binds the item_normal_ranking_challenge layout. The constructor receives four views
 * and stores each one twice, under a ranking name and a shorter name, so code using either field
 * reaches the same view. The inflate overloads all lead into inflateInternal with the layout id,
 * and bind wraps a view that was already inflated.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNormalRankingChallengeBinding extends ViewDataBinding {
  public static final int NONE;

  public final ImageView ivRankingAvatar;

  public final ImageView ivAvatar;

  public final TextView tvRankingName;

  public final TextView tvTitle;

  public final TextView tvRankingNumber;

  public final TextView tvRank;

  public final TextView tvRankingPoint;

  public final TextView tvStep;

  static {
    NONE = 0;
  }

  public ItemNormalRankingChallengeBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView ivRankingAvatar, TextView tvRankingName,
      TextView tvRankingNumber, TextView tvRankingPoint) {
    // No observable fields are registered, so the stored views change only through direct calls on
    // them.
    super(_bindingComponent, _root, 0);
    this.ivRankingAvatar = ivRankingAvatar;
    // ivAvatar and ivRankingAvatar, tvTitle and tvRankingName, tvRank and tvRankingNumber, and
    // tvStep and tvRankingPoint are pairs, and each pair always holds one view.
    this.ivAvatar = ivRankingAvatar;
    this.tvRankingName = tvRankingName;
    this.tvTitle = tvRankingName;
    this.tvRankingNumber = tvRankingNumber;
    this.tvRank = tvRankingNumber;
    this.tvRankingPoint = tvRankingPoint;
    this.tvStep = tvRankingPoint;
  }

    public static ItemNormalRankingChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNormalRankingChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemNormalRankingChallengeBinding>inflateInternal(inflater, R.layout.item_normal_ranking_challenge, root, attachToRoot, component);
    }

    public static ItemNormalRankingChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemNormalRankingChallengeBinding bind(View view) {
        return (ItemNormalRankingChallengeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_normal_ranking_challenge);
    }
}

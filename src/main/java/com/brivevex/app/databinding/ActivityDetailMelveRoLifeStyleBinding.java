/*
 * Holds typed references to the views of the activity_detail_challenge_group_life_style layout,
 * each public final field stored once by the constructor. The constructor's parameters do not
 * follow the field order: tvTitle comes right after the root, and vBottom sits near the end. A
 * subclass must therefore pass views in parameter order, not field order. Zero observable fields
 * are declared, and the static inflate and bind methods defer to ViewDataBinding with this layout
 * id.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityDetailMelveRoLifeStyleBinding extends ViewDataBinding {

  public final CardView cvGroup;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references.
   */
  public final Group gpChooseGroup;

  /**
   * Also a Group, so showing or hiding it changes all the views it references together.
   */
  public final Group gpPrivateGroup;

  public final AppCompatImageView ivAdd;

  public final AppCompatImageView ivBackground;

  public final ImageView ivDate;

  public final ImageView ivGift;

  public final ImageView ivTarget;

  public final ProgressBar progressBar;

  public final RecyclerView rvGroupList;

  public final RecyclerView rvGroups;

  public final RecyclerView rvMembers;

  public final RecyclerView rvTargets;

  public final LifeStyleToolbar toolbarLifeStyle;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvContentTitle;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvGift;

  public final AppCompatTextView tvMembers;

  public final AppCompatTextView tvProgressTargets;

  public final AppCompatTextView tvReadMore;

  public final AppCompatTextView tvTag;

  public final AppCompatTextView tvTarget;

  public final AppCompatTextView tvTargetTitle;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvTitleGroup;

  public final View vBottom;

  public final WebView wvContent;

  /**
   * Assignments below follow the field order while the parameters do not. Twelve parameters share
   * the AppCompatTextView type, so passing them in field order would still compile but store the
   * wrong views.
   */
  public ActivityDetailMelveRoLifeStyleBinding(DataBindingComponent _bindingComponent,
      View _root, AppCompatTextView tvTitle, Group gpChooseGroup, Group gpPrivateGroup,
      AppCompatImageView ivBackground, AppCompatImageView ivAdd, ImageView ivDate, ImageView ivGift,
      ImageView ivTarget, ProgressBar progressBar, CardView cvGroup,
      RecyclerView rvGroups, RecyclerView rvTargets, RecyclerView rvMembers,
      RecyclerView rvGroupList, LifeStyleToolbar toolbarLifeStyle, AppCompatTextView tvTitleGroup,
      AppCompatTextView tvDate, AppCompatTextView tvGift, AppCompatTextView tvTarget,
      AppCompatTextView tvContent, AppCompatTextView tvReadMore,
      AppCompatTextView tvProgressTargets, AppCompatTextView tvTargetTitle, AppCompatTextView tvTag,
      AppCompatTextView tvContentTitle, AppCompatTextView tvMembers, View vBottom,
      WebView wvContent) {
    // The 0 is the count of observable local fields, so no field change is tracked.
    super(_bindingComponent, _root, 0);
    this.cvGroup = cvGroup;
    this.gpChooseGroup = gpChooseGroup;
    this.gpPrivateGroup = gpPrivateGroup;
    this.ivAdd = ivAdd;
    this.ivBackground = ivBackground;
    this.ivDate = ivDate;
    this.ivGift = ivGift;
    this.ivTarget = ivTarget;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.rvGroupList = rvGroupList;
    this.rvGroups = rvGroups;
    this.rvTargets = rvTargets;
    this.rvMembers = rvMembers;
    this.toolbarLifeStyle = toolbarLifeStyle;
    this.tvTitleGroup = tvTitleGroup;
    this.tvDate = tvDate;
    this.tvGift = tvGift;
    this.tvTarget = tvTarget;
    this.tvContent = tvContent;
    this.tvReadMore = tvReadMore;
    this.tvProgressTargets = tvProgressTargets;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTag = tvTag;
    this.tvContentTitle = tvContentTitle;
    this.tvMembers = tvMembers;
    this.vBottom = vBottom;
    this.wvContent = wvContent;
  }

    public static ActivityDetailMelveRoLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailMelveRoLifeStyleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id is activity_detail_challenge_group_life_style; the tree is added to root
        // only when attachToRoot is true.
        return ViewDataBinding.<ActivityDetailMelveRoLifeStyleBinding>inflateInternal(inflater, R.layout.activity_detail_challenge_group_life_style, root, attachToRoot, component);
    }

    public static ActivityDetailMelveRoLifeStyleBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the returned tree is detached, and the caller must add
        // getRoot() itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailMelveRoLifeStyleBinding bind(View view) {
        // Maps an existing view inflated from activity_detail_challenge_group_life_style and casts
        // the result to this type.
        return (ActivityDetailMelveRoLifeStyleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_challenge_group_life_style);
    }
}

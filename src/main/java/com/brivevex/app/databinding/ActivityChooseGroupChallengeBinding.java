/*
 * Holds typed references to the views of the activity_choose_group_challenge layout, each stored
 * once by the constructor. The static inflate and bind methods hand the work to ViewDataBinding,
 * which inflates or walks the view tree and returns an instance of this type;
 * ActivityChooseGroupChallengeBindingImpl looks the views up and calls the constructor here.
 * Several fields are second names assigned from the same argument as another field, so two names
 * reach one view. Five non-final fields are left for the subclass to set after construction.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityChooseGroupChallengeBinding extends ViewDataBinding {

  public final TextView btnCancel;

  public final TextView btnJoin;

  /**
   * Assigned from the btnJoin argument, so btnConfirm and btnJoin name one view; a click listener
   * set through either name replaces any listener set through the other.
   */
  public final TextView btnConfirm;

  public final ConstraintLayout ctlAddGroupAvatar;

  /**
   * Assigned from the ctlAddGroupAvatar argument; both fields reach the same ConstraintLayout.
   */
  public final ConstraintLayout btnUploadAvatar;

  public final ConstraintLayout ctlContainer;

  /**
   * Assigned from the ctlContainer argument, so it is the same view as ctlContainer.
   */
  public final ConstraintLayout layoutChallengeContent;

  public final AppCompatEditText edtGroupDescription;

  public final AppCompatEditText edtGroupName;

  public final FrameLayout flContainer;

  /**
   * Same FrameLayout as flContainer, which the subclass takes from slot 0 of the mapped views, the
   * layout root.
   */
  public final FrameLayout layoutRoot;

  public final Group gpChooseGroup;
  /**
   * Assigned from the gpChooseGroup argument. A ConstraintLayout Group passes its visibility to
   * every view it references, so hiding it under either name hides the same views.
   */
  public final Group layoutChooseGroup;

  public final Group gpPrivateGroup;

  /**
   * Same Group as gpPrivateGroup.
   */
  public final Group layoutCreateGroup;

  public final AppCompatImageView ivAdd;

  public final ImageView ivBackground;

  /**
   * Same ImageView as ivBackground.
   */
  public final ImageView ivChallengeImage;

  public final ImageView ivDate;

  /**
   * Assigned from the ivDate argument, so this field and ivDate are one ImageView.
   */
  public final ImageView layoutChallengeHeader;

  public final ImageView ivGift;

  /**
   * Same ImageView as ivGift.
   */
  public final ImageView layoutChallengeGift;

  public final ImageView ivTarget;

  public final RadioGroup rgGroup;

  /**
   * Assigned from the rgGroup argument. A RadioGroup keeps one checked-change listener, so setting
   * it through rgGroupType replaces one set through rgGroup, and the reverse.
   */
  public final RadioGroup rgGroupType;

  public final RecyclerView rvGroups;

  public final LifeStyleToolbar toolbarLifeStyle;

  /**
   * Same LifeStyleToolbar as toolbarLifeStyle.
   */
  public final LifeStyleToolbar toolbar;

  public final AppCompatTextView tvAddGroupAvatar;

  public final AppCompatTextView tvChallengeType;

  public final AppCompatTextView tvContentConditionRewardVoucher;

  public final TextView tvDate;

  /**
   * Same TextView as tvDate.
   */
  public final TextView tvChallengeDate;

  public final TextView tvDescriptionLabel;

  public final TextView tvErrorGroupAvatar;

  public final TextView tvErrorGroupDescription;

  public final AppCompatTextView tvErrorGroupName;

  public final AppCompatTextView tvErrorRvGroup;

  /**
   * Same view as tvErrorRvGroup, so an error shown under one name is shown under the other.
   */
  public final AppCompatTextView tvErrorChooseGroup;

  public final AppCompatTextView tvGroupAvatarLabel;

  public final AppCompatTextView tvTitleGroupList;

  public final AppCompatTextView tvGroupNameLabel;

  public final View vBottom;

  public final View viewBetween;

    /** Challenge title, reward and target texts, the team avatar and its remove button; set by the Impl. */
    public TextView tvChallengeTitle;
    public TextView tvChallengeGift;
    public TextView tvChallengeTarget;
    public ImageView ivGroupAvatar;
    public ImageView btnRemoveAvatar;

  /**
   * Parameters are matched by position, not by name. Several share a type, so passing two of them
   * swapped still compiles but stores the wrong views. The second names are filled here from the
   * same arguments and have no parameters of their own.
   */
  public ActivityChooseGroupChallengeBinding(DataBindingComponent _bindingComponent, View _root,
      TextView btnCancel, TextView btnJoin, ConstraintLayout ctlAddGroupAvatar,
      ConstraintLayout ctlContainer, AppCompatEditText edtGroupDescription, AppCompatEditText edtGroupName,
      Group gpChooseGroup, Group gpPrivateGroup, AppCompatImageView ivAdd,
      ImageView ivBackground, ImageView ivDate, ImageView ivGift, ImageView ivTarget,
      FrameLayout flContainer, RadioGroup rgGroup, RecyclerView rvGroups, LifeStyleToolbar toolbarLifeStyle,
      AppCompatTextView tvAddGroupAvatar, AppCompatTextView tvChallengeType,
      AppCompatTextView tvContentConditionRewardVoucher, TextView tvDate, TextView tvDescriptionLabel,
      TextView tvErrorGroupAvatar, TextView tvErrorGroupDescription, AppCompatTextView tvErrorGroupName,
      AppCompatTextView tvErrorRvGroup, AppCompatTextView tvGroupAvatarLabel, AppCompatTextView tvTitleGroupList,
      AppCompatTextView tvGroupNameLabel, View vBottom, View viewBetween) {
    // The 0 is the count of observable local fields. None are declared, so no field change is
    // tracked for this binding.
    super(_bindingComponent, _root, 0);
    this.btnCancel = btnCancel;
    this.btnJoin = btnJoin;
    this.btnConfirm = btnJoin;
    this.ctlAddGroupAvatar = ctlAddGroupAvatar;
    this.btnUploadAvatar = ctlAddGroupAvatar;
    this.ctlContainer = ctlContainer;
    this.layoutChallengeContent = ctlContainer;
    this.edtGroupDescription = edtGroupDescription;
    this.edtGroupName = edtGroupName;
    this.flContainer = flContainer;
    this.layoutRoot = flContainer;
    this.gpChooseGroup = gpChooseGroup;
    this.layoutChooseGroup = gpChooseGroup;
    this.gpPrivateGroup = gpPrivateGroup;
    this.layoutCreateGroup = gpPrivateGroup;
    this.ivAdd = ivAdd;
    this.ivBackground = ivBackground;
    this.ivChallengeImage = ivBackground;
    this.ivDate = ivDate;
    this.layoutChallengeHeader = ivDate;
    this.ivGift = ivGift;
    this.layoutChallengeGift = ivGift;
    this.ivTarget = ivTarget;
    this.rgGroup = rgGroup;
    this.rgGroupType = rgGroup;
    this.rvGroups = rvGroups;
    this.toolbarLifeStyle = toolbarLifeStyle;
    this.toolbar = toolbarLifeStyle;
    this.tvAddGroupAvatar = tvAddGroupAvatar;
    this.tvChallengeType = tvChallengeType;
    this.tvContentConditionRewardVoucher = tvContentConditionRewardVoucher;
    this.tvDate = tvDate;
    this.tvChallengeDate = tvDate;
    this.tvDescriptionLabel = tvDescriptionLabel;
    this.tvErrorGroupAvatar = tvErrorGroupAvatar;
    this.tvErrorGroupDescription = tvErrorGroupDescription;
    this.tvErrorGroupName = tvErrorGroupName;
    this.tvErrorRvGroup = tvErrorRvGroup;
    this.tvErrorChooseGroup = tvErrorRvGroup;
    this.tvGroupAvatarLabel = tvGroupAvatarLabel;
    this.tvTitleGroupList = tvTitleGroupList;
    this.tvGroupNameLabel = tvGroupNameLabel;
    this.vBottom = vBottom;
    this.viewBetween = viewBetween;
  }

    /**
     * Uses the DataBindingComponent that DataBindingUtil holds as its default.
     */
    public static ActivityChooseGroupChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_choose_group_challenge through inflateInternal and adds it to
     * root only when attachToRoot is true; component is passed on untyped.
     */
    public static ActivityChooseGroupChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityChooseGroupChallengeBinding>inflateInternal(inflater, R.layout.activity_choose_group_challenge, root, attachToRoot, component);
    }

    /**
     * The null parent and false mean the tree is not attached and gets no parent layout params.
     * The caller must add binding.getRoot() itself, for example with setContentView.
     */
    public static ActivityChooseGroupChallengeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Maps a view already inflated from activity_choose_group_challenge; the cast matches the type
     * produced for that layout id.
     */
    public static ActivityChooseGroupChallengeBinding bind(View view) {
        return (ActivityChooseGroupChallengeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_choose_group_challenge);
    }
}

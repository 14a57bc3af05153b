/*
 * Holds typed references to the views of activity_detail_challenge, one public final field per
 * view, each stored once by the constructor. Callers get an instance from the static inflate
 * overloads, which inflate the layout, or from bind, which maps a tree already inflated from it.
 * ActivityDetailChallengeBindingImpl looks the views up by slot and calls the constructor. Zero
 * observable fields are passed to ViewDataBinding, so the fields are plain view references with no
 * data tracking.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.feature.lifeStype.challenge.custom_views.ChallengeProgressBarView;

public abstract class ActivityDetailChallengeBinding extends ViewDataBinding {

  public final AppCompatTextView btnRegister;

  public final AppCompatImageView ivBackground;

  public final AppCompatImageView ivDate;

  public final ImageView ivGift;

  public final ImageView ivTarget;

  /**
   * A custom view type; the subclass casts slot 17 to it, so the layout must use this class at
   * that id.
   */
  public final ChallengeProgressBarView progressBarWrapper;

  public final RecyclerView rvTargets;

  public final LifeStyleToolbar toolbarLifeStyle;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvContentTitle;

  public final AppCompatTextView tvDate;

  public final AppCompatTextView tvGift;

  public final AppCompatTextView tvProgressTargets;

  public final AppCompatTextView tvReadMore;

  public final AppCompatTextView tvTag;

  public final AppCompatTextView tvTarget;

  public final AppCompatTextView tvTargetTitle;

  public final AppCompatTextView tvTitle;

  /**
   * The subclass fills this from slot 15 as an android.webkit.WebView.
   */
  public final WebView wvContent;

  /**
   * Parameters map to fields by position. The subclass passes btnRegister from slot 20 first and
   * wvContent from slot 15 last, so the parameter order and the subclass's casts must stay
   * aligned.
   */
  public ActivityDetailChallengeBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView btnRegister, AppCompatImageView ivBackground,
      AppCompatImageView ivDate, ImageView ivGift, ImageView ivTarget,
      ChallengeProgressBarView progressBarWrapper, RecyclerView rvTargets,
      LifeStyleToolbar toolbarLifeStyle, AppCompatTextView tvContent, AppCompatTextView tvContentTitle,
      AppCompatTextView tvDate, AppCompatTextView tvGift, AppCompatTextView tvProgressTargets,
      AppCompatTextView tvReadMore, AppCompatTextView tvTag, AppCompatTextView tvTarget,
      AppCompatTextView tvTargetTitle, AppCompatTextView tvTitle, WebView wvContent) {
    // The 0 is the count of observable local fields, so nothing here is watched for changes.
    super(_bindingComponent, _root, 0);
    this.btnRegister = btnRegister;
    this.ivBackground = ivBackground;
    this.ivDate = ivDate;
    this.ivGift = ivGift;
    this.ivTarget = ivTarget;
    this.progressBarWrapper = progressBarWrapper;
    this.rvTargets = rvTargets;
    this.toolbarLifeStyle = toolbarLifeStyle;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDate = tvDate;
    this.tvGift = tvGift;
    this.tvProgressTargets = tvProgressTargets;
    this.tvReadMore = tvReadMore;
    this.tvTag = tvTag;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
    this.tvTitle = tvTitle;
    this.wvContent = wvContent;
  }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil.
     */
    public static ActivityDetailChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailChallengeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_detail_challenge and attaches it to root only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityDetailChallengeBinding>inflateInternal(inflater, R.layout.activity_detail_challenge, root, attachToRoot, component);
    }

    public static ActivityDetailChallengeBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the tree is returned detached; the caller must add
        // getRoot() to the window or a container itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailChallengeBinding bind(View view) {
        // Maps an existing view inflated from activity_detail_challenge and casts the result to
        // this type.
        return (ActivityDetailChallengeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_challenge);
    }
}

/*
 * Gives typed access to the views of the target card row. These are a card, an avatar, a
 * ChallengeProgressBarView, three RecyclerViews, text views for title, value, unit, label, date,
 * status, goal and note, and a LinearLayoutCompat container. The constructor stores each view it
 * receives, and it keeps the container under two fields. The static methods inflate or bind the
 * item_target layout, using DataBindingUtil's default component unless a component is passed.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.ui.feature.lifeStype.challenge.custom_views.ChallengeProgressBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemTargetBinding extends ViewDataBinding {
  public static final int NONE;

  public final CardView cvTargetCard;

  public final CircleImageView ivTargetAvatar;

  public final LinearLayoutCompat llTargetContainer;

  /**
   * Holds the same LinearLayoutCompat as llTargetContainer, so it takes child views rather than an
   * adapter.
   */
  public final LinearLayoutCompat rvTargetNotesContainer;

  public final ChallengeProgressBarView pbTargetProgress;

  /**
   * None of the three RecyclerViews is set up here; each needs an adapter and a layout manager
   * from the caller before it shows items.
   */
  public final RecyclerView rvTargetStepsA;

  public final RecyclerView rvTargetStepsB;

  public final RecyclerView rvTargetStepsC;

  public final TextView tvTargetNote;

  public final AppCompatTextView tvTargetDate;

  public final AppCompatTextView tvTargetGoal;

  public final AppCompatTextView tvTargetLabel;

  public final AppCompatTextView tvTargetStatus;

  public final AppCompatTextView tvTargetTitle;

  public final AppCompatTextView tvTargetUnit;

  public final AppCompatTextView tvTargetValue;

  static {
    NONE = 0;
  }

  /**
   * Parameters come in a different order from the field declarations; with many AppCompatTextView
   * arguments in a row, a swapped pair compiles but fills the wrong field.
   */
  public ItemTargetBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView tvTargetTitle, CircleImageView ivTargetAvatar,
      ChallengeProgressBarView pbTargetProgress, RecyclerView rvTargetStepsA,
      RecyclerView rvTargetStepsB, RecyclerView rvTargetStepsC, CardView cvTargetCard,
      AppCompatTextView tvTargetValue, AppCompatTextView tvTargetUnit,
      AppCompatTextView tvTargetLabel, AppCompatTextView tvTargetDate,
      AppCompatTextView tvTargetStatus, AppCompatTextView tvTargetGoal, TextView tvTargetNote,
      LinearLayoutCompat llTargetContainer) {
    // The 0 registers no observable fields, so every view here is updated only by direct calls.
    super(_bindingComponent, _root, 0);
    this.tvTargetTitle = tvTargetTitle;
    this.ivTargetAvatar = ivTargetAvatar;
    this.pbTargetProgress = pbTargetProgress;
    this.rvTargetStepsA = rvTargetStepsA;
    this.rvTargetStepsB = rvTargetStepsB;
    this.rvTargetStepsC = rvTargetStepsC;
    this.cvTargetCard = cvTargetCard;
    this.tvTargetValue = tvTargetValue;
    this.tvTargetUnit = tvTargetUnit;
    this.tvTargetLabel = tvTargetLabel;
    this.tvTargetDate = tvTargetDate;
    this.tvTargetStatus = tvTargetStatus;
    this.tvTargetGoal = tvTargetGoal;
    this.tvTargetNote = tvTargetNote;
    this.llTargetContainer = llTargetContainer;
    // Both fields get the same object, so a change through either name, such as addView, affects
    // one container.
    this.rvTargetNotesContainer = llTargetContainer;
  }

    public static ItemTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTargetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ItemTargetBinding>inflateInternal(inflater, R.layout.item_target, root, attachToRoot, component);
    }

    public static ItemTargetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTargetBinding bind(View view) {
        // The cast holds only for a view inflated from item_target.
        return (ItemTargetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_target);
    }
}

/*
 * Declares the typed handles for the activity_profile_health layout: a save button, five edit
 * texts, labels, a toolbar, an avatar and a few other views, plus static inflate and bind entry
 * points. The constructor copies its eighteen view arguments into final fields in the order given.
 * The inflate overloads all end in the four-argument form, which asks the library for this
 * layout's binding.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.common.view.LifeStyleToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityProfileHealthBinding extends ViewDataBinding {
  public final Button btnSave;
  public final EditText etFifth;
  public final EditText etFirst;
  public final EditText etFourth;
  public final EditText etSecond;
  public final EditText etThird;
  public final ImageView ivBanner;
  public final ConstraintLayout layoutRoot;
  public final ScrollView scrollView;
  public final CircleImageView imgAvatar;
  public final LifeStyleToolbar toolbar;
  public final AppCompatTextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvLabelOne;
  public final TextView tvLabelTwo;
  public final TextView tvLabelThree;
  public final TextView tvLabelFour;
  public final View divider;
  /**
   * Views are matched by position. The edit texts come in alphabetical order (etFifth, etFirst,
   * etFourth, etSecond, etThird), not number order, so a caller must pass them in that same order
   * or the fields get the wrong views.
   */
  public ActivityProfileHealthBinding(DataBindingComponent bindingComponent, View root, Button btnSave, EditText etFifth,
      EditText etFirst, EditText etFourth, EditText etSecond, EditText etThird, ImageView ivBanner,
      ConstraintLayout layoutRoot, ScrollView scrollView, CircleImageView imgAvatar, LifeStyleToolbar toolbar,
      AppCompatTextView tvTitle, TextView tvSubtitle, TextView tvLabelOne, TextView tvLabelTwo,
      TextView tvLabelThree, TextView tvLabelFour, View divider) {
    // Zero observed local fields, so no object change can mark this binding dirty.
    super(bindingComponent, root, 0);
    this.btnSave = btnSave;
    this.etFifth = etFifth;
    this.etFirst = etFirst;
    this.etFourth = etFourth;
    this.etSecond = etSecond;
    this.etThird = etThird;
    this.ivBanner = ivBanner;
    this.layoutRoot = layoutRoot;
    this.scrollView = scrollView;
    this.imgAvatar = imgAvatar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvLabelOne = tvLabelOne;
    this.tvLabelTwo = tvLabelTwo;
    this.tvLabelThree = tvLabelThree;
    this.tvLabelFour = tvLabelFour;
    this.divider = divider;
  }

    public static ActivityProfileHealthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileHealthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The library inflates R.layout.activity_profile_health and returns the binding created
        // for it, typed by the generic argument.
        return ViewDataBinding.<ActivityProfileHealthBinding>inflateInternal(inflater, R.layout.activity_profile_health, root, attachToRoot, component);
    }

    public static ActivityProfileHealthBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller must place the returned root view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProfileHealthBinding bind(View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return (ActivityProfileHealthBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_profile_health);
    }
}

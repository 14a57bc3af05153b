/*
 * Declares the typed view handles for the activity_home_voc layout and the static entry points
 * that create a binding for it. Each inflate overload funnels into the four-argument form, which
 * asks the library to inflate the layout and return its concrete binding. bind instead wraps a
 * view that is already inflated. The fields are set once in the constructor and never change.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public abstract class ActivityHomeVocBinding extends ViewDataBinding {
  public final FloatingActionButton fabCreateTicket;
  public final DilatingDotsProgressBar progress;
  public final RecyclerView rvTickets;
  public final LifeStyleToolbar toolbarLifeStyle;
  public ActivityHomeVocBinding(DataBindingComponent bindingComponent, View root, FloatingActionButton fabCreateTicket, DilatingDotsProgressBar progress, RecyclerView rvTickets, LifeStyleToolbar toolbarLifeStyle) {
    // Zero local fields: this binding observes no objects, so no field change can mark it dirty.
    super(bindingComponent, root, 0);
    this.fabCreateTicket = fabCreateTicket;
    this.progress = progress;
    this.rvTickets = rvTickets;
    this.toolbarLifeStyle = toolbarLifeStyle;
  }

    public static ActivityHomeVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityHomeVocBinding>inflateInternal(inflater, R.layout.activity_home_voc, root, attachToRoot, component);
    }

    public static ActivityHomeVocBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHomeVocBinding bind(View view) {
        // Works on a view already inflated from activity_home_voc rather than inflating a new one.
        return (ActivityHomeVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_home_voc);
    }
}

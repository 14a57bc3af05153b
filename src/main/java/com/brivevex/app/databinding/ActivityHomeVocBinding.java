package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.common.view.LifeStyleToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

/**
 * Holds the four views handed in by the subclass. The fields are final and set only here.
 */
public abstract class ActivityHomeVocBinding extends ViewDataBinding {
  public final FloatingActionButton fabCreateTicket;
  public final DilatingDotsProgressBar progress;
  public final RecyclerView rvTickets;
  public final LifeStyleToolbar toolbarLifeStyle;
  public ActivityHomeVocBinding(DataBindingComponent bindingComponent, View root, FloatingActionButton fabCreateTicket, DilatingDotsProgressBar progress, RecyclerView rvTickets, LifeStyleToolbar toolbarLifeStyle) {
    // Fields are assigned after this call returns, so they are still null while the base
    // constructor runs.
    super(bindingComponent, root, 0);
    this.fabCreateTicket = fabCreateTicket;
    this.progress = progress;
    this.rvTickets = rvTickets;
    this.toolbarLifeStyle = toolbarLifeStyle;
  }
}

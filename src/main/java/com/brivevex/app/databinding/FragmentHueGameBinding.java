package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with a single view, gameView, typed as a plain View.
 */
public abstract class FragmentHueGameBinding extends ViewDataBinding {

    // views
    public final View gameView;

    public FragmentHueGameBinding(DataBindingComponent _bindingComponent, View _root, View gameView) {
        super(_bindingComponent, _root, 0);
        this.gameView = gameView;
    }
}

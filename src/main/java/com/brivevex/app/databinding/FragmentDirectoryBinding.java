package com.brivevex.app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes four views of the directory layout; guideLine, viewIndicatorFront and viewLine are typed
 * as plain View.
 */
public abstract class FragmentDirectoryBinding extends ViewDataBinding {

    public final CardView cardView;
    public final View guideLine;
    public final View viewIndicatorFront;
    public final View viewLine;

    public FragmentDirectoryBinding(DataBindingComponent _bindingComponent, View _root
        , CardView cardView
        , View guideLine
        , View viewIndicatorFront
        , View viewLine
        ) {
        // 0 observed local fields; the included toolbar is tracked by forwarding calls instead.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.guideLine = guideLine;
        this.viewIndicatorFront = viewIndicatorFront;
        this.viewLine = viewLine;
    }
}

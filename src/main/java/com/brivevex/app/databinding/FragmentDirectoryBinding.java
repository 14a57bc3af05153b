/*
 * Exposes four views of the directory layout, which are a card and three plain views for a guide,
 * a line and an indicator. Static helpers inflate fragment_directory or bind an existing view of
 * it. The inflate overloads all reach inflateInternal with the layout id, using the default
 * component unless one is passed in.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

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
        // The 0 means the base class keeps no local field observers for this binding.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.guideLine = guideLine;
        this.viewIndicatorFront = viewIndicatorFront;
        this.viewLine = viewLine;
    }

    public static FragmentDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDirectoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentDirectoryBinding>inflateInternal(inflater, R.layout.fragment_directory, root, attachToRoot, component);
    }

    public static FragmentDirectoryBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned detached and its XML
        // layout parameters are not applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDirectoryBinding bind(View view) {
        // The cast holds only for a view inflated from fragment_directory.
        return (FragmentDirectoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_directory);
    }
}

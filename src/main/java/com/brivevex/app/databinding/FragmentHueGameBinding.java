/*
 * Holds the single gameView reference of R.layout.fragment_hue_game, typed as a plain View. It
 * inflates or binds the layout through ViewDataBinding, using the default component unless one is
 * passed in.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHueGameBinding extends ViewDataBinding {

    // views
    public final View gameView;

    public FragmentHueGameBinding(DataBindingComponent _bindingComponent, View _root, View gameView) {
        super(_bindingComponent, _root, 0);
        this.gameView = gameView;
    }

    public static FragmentHueGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHueGameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentHueGameBinding>inflateInternal(inflater, R.layout.fragment_hue_game, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached until the
     * caller adds it to a hierarchy.
     */
    public static FragmentHueGameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static FragmentHueGameBinding bind(View view) {
        return (FragmentHueGameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_hue_game);
    }
}

/*
 * Exposes the single CardView of the activity_event_detail layout. The inflate overloads and bind
 * all reach ViewDataBinding with that layout id.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; get it from inflate or bind.
 */
public abstract class ActivityEventDetailBinding extends ViewDataBinding {

    public final androidx.cardview.widget.CardView cardView;

    protected ActivityEventDetailBinding(DataBindingComponent _bindingComponent, View _root,
            androidx.cardview.widget.CardView cardView) {
        // Zero observable fields, so no data changes are tracked.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
    }

    public static ActivityEventDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEventDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityEventDetailBinding>inflateInternal(inflater, R.layout.activity_event_detail, root, attachToRoot, component);
    }

    public static ActivityEventDetailBinding inflate(LayoutInflater inflater) {
        // Returns a tree that is not attached; add getRoot() to a parent yourself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEventDetailBinding bind(View view) {
        // The view must come from activity_event_detail for the cast to this type to hold.
        return (ActivityEventDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_event_detail);
    }
}

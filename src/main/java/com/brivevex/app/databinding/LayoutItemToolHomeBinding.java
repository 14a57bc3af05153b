/*
 * Holds the three icons and the name label of the home tool item layout and provides inflate and
 * bind entry points for R.layout.layout_item_tool_home. The shorter inflate overloads delegate to
 * the four-argument overload with the library's default component, and the single-argument form
 * also uses no parent and no attachment.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutItemToolHomeBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final ImageView ivIcon1;
    public final ImageView ivIcon2;
    public final ImageView ivIcon3;
    public final TextView tvToolName;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LayoutItemToolHomeBinding(DataBindingComponent bindingComponent, View root_, ImageView ivIcon1, ImageView ivIcon2,
            ImageView ivIcon3, TextView tvToolName) {
        // 0 observed local fields, the same value as LOCAL_FIELD_COUNT.
        super(bindingComponent, root_, 0);
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.tvToolName = tvToolName;
    }

    public static LayoutItemToolHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemToolHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<LayoutItemToolHomeBinding>inflateInternal(inflater, R.layout.layout_item_tool_home, root, attachToRoot, component);
    }

    public static LayoutItemToolHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutItemToolHomeBinding bind(View view) {
        // The cast holds because the library picks the binding class from the layout id passed
        // here.
        return (LayoutItemToolHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_tool_home);
    }
}

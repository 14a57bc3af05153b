/*
 * Abstract data binding for activity_congratulation: a close image, a title, two content texts and
 * two buttons. The static inflate and bind methods give ViewDataBinding the layout id, and the
 * subclass passes the six views to the constructor, where each is kept in its own field.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCongratulationBinding extends ViewDataBinding {

    public final ImageView btnClose;

    public final TextView tvTitle;

    public final TextView tvContent1;

    public final TextView tvContent2;

    public final Button btnWaonPoints;

    public final Button btnStart;

    protected ActivityCongratulationBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView btnClose,
            TextView tvTitle,
            TextView tvContent1,
            TextView tvContent2,
            Button btnWaonPoints,
            Button btnStart) {
        // Zero local fields, so the binding observes nothing.
        super(_bindingComponent, _root, 0);
        this.btnClose = btnClose;
        this.tvTitle = tvTitle;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.btnWaonPoints = btnWaonPoints;
        this.btnStart = btnStart;
    }

    public static ActivityCongratulationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCongratulationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All inflate overloads end here. root supplies layout params and becomes the parent only
        // when attachToRoot is true.
        return ViewDataBinding.<ActivityCongratulationBinding>inflateInternal(inflater, R.layout.activity_congratulation, root, attachToRoot, component);
    }

    public static ActivityCongratulationBinding inflate(LayoutInflater inflater) {
        // Detached inflation, so the caller attaches the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCongratulationBinding bind(View view) {
        // The view must be the root of an inflated activity_congratulation layout.
        return (ActivityCongratulationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_congratulation);
    }
}

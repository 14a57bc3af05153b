package com.brivevex.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentDepartmentBinding extends ViewDataBinding {

    public final LifeStyleToolbar header;

    public final View layoutButton;

    public final TextView amvButton;

    public final TextView systemButton;

    public final ViewPager2 viewPager;

    protected FragmentDepartmentBinding(DataBindingComponent _bindingComponent, View _root,
            LifeStyleToolbar header,
            View layoutButton,
            TextView amvButton,
            TextView systemButton,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.header = header;
        this.layoutButton = layoutButton;
        this.amvButton = amvButton;
        this.systemButton = systemButton;
        this.viewPager = viewPager;
    }
}

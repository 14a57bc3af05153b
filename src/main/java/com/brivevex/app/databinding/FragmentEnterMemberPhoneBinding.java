package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEnterMemberPhoneBinding extends ViewDataBinding {

    public final TextView appCompatTextView4;

    public final Button buttonConfirm;

    public final EditText edtPhone;

    public final FrameLayout flErrorPhone;

    public final ScrollView layoutContainer;

    public final TextView tvErrorPhone;

    protected FragmentEnterMemberPhoneBinding(DataBindingComponent _bindingComponent, View _root,
            TextView appCompatTextView4,
            Button buttonConfirm,
            EditText edtPhone,
            FrameLayout flErrorPhone,
            ScrollView layoutContainer,
            TextView tvErrorPhone) {
        super(_bindingComponent, _root, 0);
        this.appCompatTextView4 = appCompatTextView4;
        this.buttonConfirm = buttonConfirm;
        this.edtPhone = edtPhone;
        this.flErrorPhone = flErrorPhone;
        this.layoutContainer = layoutContainer;
        this.tvErrorPhone = tvErrorPhone;
    }
}

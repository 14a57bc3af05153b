package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentScanPersonalIdBinding extends ViewDataBinding {

    public final Button buttonRegister;

    public final CardView layoutFront;

    public final View layoutBack;

    public final View tvFront;

    public final LayoutHeaderTitleBinding headerTitleBinding;

    public final TextView tvBack;

    public final TextView tvUploadError;

    public final AppCompatTextView textView;

    protected FragmentScanPersonalIdBinding(DataBindingComponent _bindingComponent, View _root,
            Button buttonRegister,
            CardView layoutFront,
            View layoutBack,
            View tvFront,
            LayoutHeaderTitleBinding headerTitleBinding,
            TextView tvBack,
            TextView tvUploadError,
            AppCompatTextView textView) {
        super(_bindingComponent, _root, 0);
        this.buttonRegister = buttonRegister;
        this.layoutFront = layoutFront;
        this.layoutBack = layoutBack;
        this.tvFront = tvFront;
        this.headerTitleBinding = headerTitleBinding;
        this.tvBack = tvBack;
        this.tvUploadError = tvUploadError;
        this.textView = textView;
    }
}

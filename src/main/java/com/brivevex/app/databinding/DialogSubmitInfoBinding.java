package com.brivevex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSubmitInfoBinding extends ViewDataBinding {

    public final TextView textView;

    public final TextView textView2;

    public final EditText editText;

    public final EditText editText2;

    public final EditText editText3;

    public final EditText editText4;

    public final ImageView imageView;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    protected DialogSubmitInfoBinding(DataBindingComponent _bindingComponent, View _root,
            TextView textView,
            TextView textView2,
            EditText editText,
            EditText editText2,
            EditText editText3,
            EditText editText4,
            ImageView imageView,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6) {
        super(_bindingComponent, _root, 0);
        this.textView = textView;
        this.textView2 = textView2;
        this.editText = editText;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.imageView = imageView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }
}

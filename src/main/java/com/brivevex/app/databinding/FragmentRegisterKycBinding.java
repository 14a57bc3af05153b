package com.brivevex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegisterKycBinding extends ViewDataBinding {

    public final Button buttonRegister;

    public final CardView layoutFront;

    public final EditText edtName;

    public final TextView tvErrorName;

    public final EditText edtPhone;

    public final EditText edtBirthday;

    public final EditText edtAddress;

    public final View radioGroupIDCardNumber;

    public final View radioIDCard;

    public final LayoutHeaderToolbarBinding toolbarBinding;

    public final AppCompatTextView tvUploadError;

    protected FragmentRegisterKycBinding(DataBindingComponent _bindingComponent, View _root,
            Button buttonRegister,
            CardView layoutFront,
            EditText edtName,
            TextView tvErrorName,
            EditText edtPhone,
            EditText edtBirthday,
            EditText edtAddress,
            View radioGroupIDCardNumber,
            View radioIDCard,
            LayoutHeaderToolbarBinding toolbarBinding,
            AppCompatTextView tvUploadError) {
        super(_bindingComponent, _root, 0);
        this.buttonRegister = buttonRegister;
        this.layoutFront = layoutFront;
        this.edtName = edtName;
        this.tvErrorName = tvErrorName;
        this.edtPhone = edtPhone;
        this.edtBirthday = edtBirthday;
        this.edtAddress = edtAddress;
        this.radioGroupIDCardNumber = radioGroupIDCardNumber;
        this.radioIDCard = radioIDCard;
        this.toolbarBinding = toolbarBinding;
        this.tvUploadError = tvUploadError;
    }
}

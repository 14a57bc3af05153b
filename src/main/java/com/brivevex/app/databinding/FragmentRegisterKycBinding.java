/*
 * Holds typed references to the views of the fragment_register_kyc layout: text inputs, image
 * cards, an error label, a confirm Button and the binding of an included header layout. Instances
 * come from an inflate overload or from bind, which both use this layout's id through
 * ViewDataBinding. The protected constructor assigns each final field once, so the references
 * never change after construction.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegisterKycBinding extends ViewDataBinding {

    public final Button confirmBtn;

    public final CardView frontImg;

    /**
     * An EditText despite the tv prefix, and tvBirth and tvAddress are EditTexts too, so all three
     * accept typed input.
     */
    public final EditText tvName;

    /**
     * Unlike the fields around it, this one is a plain TextView, so it has no EditText input API.
     */
    public final TextView tvPhone;

    public final EditText tvBirth;

    public final EditText tvAddress;

    public final EditText edtCCCD;

    /**
     * This field and radioIDCard are typed as plain View, so only generic View methods are
     * available without a cast.
     */
    public final View backImg;

    public final View radioIDCard;

    /**
     * The binding of an included header layout; its views are reached through this object's
     * fields, and its root view through getRoot().
     */
    public final LayoutHeaderToolbarBinding toolbarBinding;

    public final AppCompatTextView atvError;

    protected FragmentRegisterKycBinding(DataBindingComponent _bindingComponent, View _root,
            Button confirmBtn,
            CardView frontImg,
            EditText tvName,
            TextView tvPhone,
            EditText tvBirth,
            EditText tvAddress,
            EditText edtCCCD,
            View backImg,
            View radioIDCard,
            LayoutHeaderToolbarBinding toolbarBinding,
            AppCompatTextView atvError) {
        // Passing 0 declares that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.confirmBtn = confirmBtn;
        this.frontImg = frontImg;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvBirth = tvBirth;
        this.tvAddress = tvAddress;
        this.edtCCCD = edtCCCD;
        this.backImg = backImg;
        this.radioIDCard = radioIDCard;
        this.toolbarBinding = toolbarBinding;
        this.atvError = atvError;
    }

    public static FragmentRegisterKycBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterKycBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRegisterKycBinding>inflateInternal(inflater, R.layout.fragment_register_kyc, root, attachToRoot, component);
    }

    public static FragmentRegisterKycBinding inflate(LayoutInflater inflater) {
        // Inflates the layout with a null parent, leaving the root detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRegisterKycBinding bind(View view) {
        // The view must be the root of a fragment_register_kyc hierarchy.
        return (FragmentRegisterKycBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_register_kyc);
    }
}

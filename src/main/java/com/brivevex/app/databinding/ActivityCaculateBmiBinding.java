/*
 * Abstract binding base for activity_caculate_bmi that holds typed references to its views and
 * offers static factories. The constructor stores each view passed in by the implementation in a
 * public final field. It tells ViewDataBinding there are 0 observable local fields. All inflate
 * overloads end in inflateInternal with this layout resource; the three-argument and one-argument
 * forms use the default component. bind casts whatever ViewDataBinding.bind returns for a view
 * that already holds this layout.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomBmiResultST;
import com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomCategoryBMI;

public abstract class ActivityCaculateBmiBinding extends ViewDataBinding {

    public ActivityCaculateBmiBinding(DataBindingComponent component, View root, AppCompatTextView tvTitle, Button btnSaveHistory, AppCompatButton btnCalculate, CustomCategoryBMI categoryBMI, CustomBmiResultST bmiResult, EditText edtHeight, EditText edtWeight, ImageView ivNextHealth, ConstraintLayout layoutRoot, LifeStyleToolbar toolbar, TextView tvErrorEmpty, TextView tvHeight, TextView tvWeight, TextView tvBmiLabel) {
        // The 0 means no observable fields are registered, so data changes never reach
        // onFieldChange in the implementation.
        super(component, root, 0);
        this.tvTitle = tvTitle;
        this.btnSaveHistory = btnSaveHistory;
        this.btnCalculate = btnCalculate;
        this.categoryBMI = categoryBMI;
        this.bmiResult = bmiResult;
        this.edtHeight = edtHeight;
        this.edtWeight = edtWeight;
        this.ivNextHealth = ivNextHealth;
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;
        this.tvErrorEmpty = tvErrorEmpty;
        this.tvHeight = tvHeight;
        this.tvWeight = tvWeight;
        this.tvBmiLabel = tvBmiLabel;
    }
    /**
     * Each field is assigned once in the constructor. The implementation decides which mapped slot
     * feeds each field.
     */
    public final AppCompatTextView tvTitle;
    public final Button btnSaveHistory;
    public final AppCompatButton btnCalculate;
    public final CustomCategoryBMI categoryBMI;
    public final CustomBmiResultST bmiResult;
    public final EditText edtHeight;
    public final EditText edtWeight;
    public final ImageView ivNextHealth;
    public final ConstraintLayout layoutRoot;
    public final LifeStyleToolbar toolbar;
    public final TextView tvErrorEmpty;
    public final TextView tvHeight;
    public final TextView tvWeight;
    public final TextView tvBmiLabel;

    public static ActivityCaculateBmiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object and handed straight to inflateInternal.
     */
    public static ActivityCaculateBmiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityCaculateBmiBinding>inflateInternal(inflater, R.layout.activity_caculate_bmi, root, attachToRoot, component);
    }

    public static ActivityCaculateBmiBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false inflates the layout without attaching it anywhere.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCaculateBmiBinding bind(View view) {
        // The cast succeeds only if the library resolves this layout's binding for the given view.
        return (ActivityCaculateBmiBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_caculate_bmi);
    }
}

/*
 * Exposes the views of activity_introduce_bmi, including a nested ItemCtBmiBinding rather than a
 * plain view. Five of its six arguments are stored under two names, giving eleven fields, and
 * tvBmiSource is the only one with a single name. Instances come from inflate or bind.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityIntroduceBmiBinding extends ViewDataBinding {

    public final Button btnCalucateBMI;

    public final Button btnCalculate;

    public final TextView btnHistoryBMI;

    public final TextView btnHistory;

    /**
     * A child binding, not a View: reach its widgets through its own fields and its top view
     * through getRoot(). layoutFormula holds the same child binding.
     */
    public final ItemCtBmiBinding itemCtBmi;

    public final ItemCtBmiBinding layoutFormula;

    /**
     * This ConstraintLayout is also exposed as btnProfile, so a click listener set through one
     * name replaces one set through the other.
     */
    public final ConstraintLayout layoutGotoProfile;

    public final ConstraintLayout btnProfile;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final LifeStyleToolbar toolbar;

    public final TextView tvBmiSource;

    /**
     * Takes six arguments, and the nested binding arrives already built.
     */
    protected ActivityIntroduceBmiBinding(DataBindingComponent _bindingComponent, View _root,
            Button btnCalucateBMI,
            TextView btnHistoryBMI,
            ItemCtBmiBinding itemCtBmi,
            ConstraintLayout layoutGotoProfile,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvBmiSource) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.btnCalucateBMI = btnCalucateBMI;
        // btnCalculate shares the btnCalucateBMI reference; each alias below is assigned the same
        // way.
        this.btnCalculate = btnCalucateBMI;
        this.btnHistoryBMI = btnHistoryBMI;
        this.btnHistory = btnHistoryBMI;
        this.itemCtBmi = itemCtBmi;
        this.layoutFormula = itemCtBmi;
        this.layoutGotoProfile = layoutGotoProfile;
        this.btnProfile = layoutGotoProfile;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.toolbar = toolbarLifeStyle;
        this.tvBmiSource = tvBmiSource;
    }

    public static ActivityIntroduceBmiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntroduceBmiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_introduce_bmi with the given component.
        return ViewDataBinding.<ActivityIntroduceBmiBinding>inflateInternal(inflater, R.layout.activity_introduce_bmi, root, attachToRoot, component);
    }

    public static ActivityIntroduceBmiBinding inflate(LayoutInflater inflater) {
        // Null parent, not attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityIntroduceBmiBinding bind(View view) {
        // Wraps an existing activity_introduce_bmi tree.
        return (ActivityIntroduceBmiBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_introduce_bmi);
    }
}

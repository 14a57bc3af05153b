/*
 * Abstract data binding for activity_bmi_history: a BMI category view, a BMI history chart, two
 * no-data containers, a history list and the toolbar. The static inflate and bind methods pass the
 * layout id to ViewDataBinding, which creates the subclass. That subclass supplies the six views
 * to the constructor, where each is stored in its own field.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityBmiHistoryBinding extends ViewDataBinding {

    public final com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomCategoryBMI categoryBMI;

    public final com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomChartHistoryBMI chartHistoryBMI;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutNoData;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutNoDataRv;

    public final androidx.recyclerview.widget.RecyclerView rvHistory;

    public final LifeStyleToolbar toolbarLifeStyle;

    protected ActivityBmiHistoryBinding(DataBindingComponent _bindingComponent, View _root,
            com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomCategoryBMI categoryBMI,
            com.brivevex.app.ui.feature.lifeStype.custom.bmi.CustomChartHistoryBMI chartHistoryBMI,
            androidx.constraintlayout.widget.ConstraintLayout layoutNoData,
            androidx.constraintlayout.widget.ConstraintLayout layoutNoDataRv,
            androidx.recyclerview.widget.RecyclerView rvHistory,
            LifeStyleToolbar toolbarLifeStyle) {
        // Zero observable fields, so ViewDataBinding registers no change listeners for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.categoryBMI = categoryBMI;
        this.chartHistoryBMI = chartHistoryBMI;
        this.layoutNoData = layoutNoData;
        this.layoutNoDataRv = layoutNoDataRv;
        this.rvHistory = rvHistory;
        this.toolbarLifeStyle = toolbarLifeStyle;
    }

    /**
     * Uses the default binding component and leaves the inflation to the four-argument overload.
     */
    public static ActivityBmiHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBmiHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When root is given but attachToRoot is false, root only supplies layout params for the
        // inflated view and does not become its parent.
        return ViewDataBinding.<ActivityBmiHistoryBinding>inflateInternal(inflater, R.layout.activity_bmi_history, root, attachToRoot, component);
    }

    public static ActivityBmiHistoryBinding inflate(LayoutInflater inflater) {
        // Detached inflation for callers that add the returned root themselves.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBmiHistoryBinding bind(View view) {
        // The view has to be the root of an inflated activity_bmi_history layout.
        return (ActivityBmiHistoryBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bmi_history);
    }
}

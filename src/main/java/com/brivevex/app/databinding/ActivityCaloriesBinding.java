/*
 * Abstract binding base for activity_calories that holds typed references to its views, including
 * a column chart, a circular progress view, a filter frame and the custom toolbar. The constructor
 * copies each view the implementation passes into a public final field and registers 0 observable
 * local fields with ViewDataBinding. The static inflate overloads all end in inflateInternal with
 * this layout; the shorter forms use the default component. bind looks up the binding for an
 * already inflated view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.common.view.LifeStyleToolbar;
import com.brivevex.app.ui.feature.lifeStype.custom.CircularProgressView;
import com.brivevex.app.ui.feature.lifeStype.custom.chartView.ColumnChartView;

public abstract class ActivityCaloriesBinding extends ViewDataBinding {

    public ActivityCaloriesBinding(DataBindingComponent component, View root, AppCompatImageView ivBack, View viewBackground, AppCompatImageView imgBMI, ColumnChartView chartView, View viewBottom, View viewFilter, CircularProgressView circleProgress, AppCompatTextView tvStep, Group groupDescriptionViews, LifeStyleToolbar toolbar, TextView tvCal, TextView tvPass, View viewBetween, FrameLayout filterTime) {
        // Registering 0 local fields means the binding never observes data objects.
        super(component, root, 0);
        this.ivBack = ivBack;
        this.viewBackground = viewBackground;
        this.imgBMI = imgBMI;
        this.chartView = chartView;
        this.viewBottom = viewBottom;
        this.viewFilter = viewFilter;
        this.circleProgress = circleProgress;
        this.tvStep = tvStep;
        this.groupDescriptionViews = groupDescriptionViews;
        this.toolbar = toolbar;
        this.tvCal = tvCal;
        this.tvPass = tvPass;
        this.viewBetween = viewBetween;
        this.filterTime = filterTime;
    }
    /**
     * Each field is assigned once in the constructor, and the implementation picks which mapped
     * slot feeds each field.
     */
    public final AppCompatImageView ivBack;
    public final View viewBackground;
    public final AppCompatImageView imgBMI;
    public final ColumnChartView chartView;
    public final View viewBottom;
    public final View viewFilter;
    public final CircularProgressView circleProgress;
    public final AppCompatTextView tvStep;
    public final Group groupDescriptionViews;
    public final LifeStyleToolbar toolbar;
    public final TextView tvCal;
    public final TextView tvPass;
    public final View viewBetween;
    public final FrameLayout filterTime;

    public static ActivityCaloriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCaloriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The component is passed through as Object; the other overloads supply the default one.
        return ViewDataBinding.<ActivityCaloriesBinding>inflateInternal(inflater, R.layout.activity_calories, root, attachToRoot, component);
    }

    public static ActivityCaloriesBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCaloriesBinding bind(View view) {
        // The cast holds only if the view was inflated from activity_calories.
        return (ActivityCaloriesBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_calories);
    }
}

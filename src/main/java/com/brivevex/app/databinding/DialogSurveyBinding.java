/*
 * Gives typed access to the dialog_survey layout, exposing its RecyclerView as rvSurvey, and
 * offers static factories that inflate or bind that layout through the data binding library. The
 * three inflate overloads all end in inflateInternal with R.layout.dialog_survey and use the
 * library's default component unless one is passed. The bind method wraps a view tree that is
 * already inflated.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSurveyBinding extends ViewDataBinding {

    public static final int localFieldCount;
    public final RecyclerView rvSurvey;

    static {
        localFieldCount = 0;
    }

    public DialogSurveyBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 0);
        this.rvSurvey = recyclerView;
    }

    public static DialogSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSurveyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DialogSurveyBinding>inflateInternal(inflater, R.layout.dialog_survey, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout params are not resolved
     * against any container.
     */
    public static DialogSurveyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSurveyBinding bind(View view) {
        return (DialogSurveyBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_survey);
    }
}

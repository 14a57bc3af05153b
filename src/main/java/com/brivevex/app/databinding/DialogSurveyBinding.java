package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding that keeps only the survey list as a field; the title view gets none.
 */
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
}

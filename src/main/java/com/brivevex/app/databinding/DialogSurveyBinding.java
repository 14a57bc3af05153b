package com.brivevex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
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

    public DialogSurveyBinding(c_2 bindingComponent, View view, RecyclerView recyclerView) {
        super(view, 0, bindingComponent);
        this.rvSurvey = recyclerView;
    }
}

package com.brivevex.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTicketVocBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatTextView tvStatus;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvContent;
    public final AppCompatTextView tvExtra;

    static {
        // Assigning the value in a static block keeps it from being a compile-time constant. Other
        // classes therefore read it at run time instead of inlining it.
        LOCAL_FIELD_COUNT = 0;
    }

    public ItemTicketVocBinding(DataBindingComponent bindingComponent, View root_, AppCompatTextView tvStatus,
            AppCompatTextView tvDate, AppCompatTextView tvTitle, AppCompatTextView tvContent,
            AppCompatTextView tvExtra) {
        // The literal 0 matches LOCAL_FIELD_COUNT, so change both together.
        super(bindingComponent, root_, 0);
        this.tvStatus = tvStatus;
        this.tvDate = tvDate;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvExtra = tvExtra;
    }
}

package com.brivevex.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

/**
 * Bottom sheet binding with an image, three LinearLayouts and a text view, each stored once in a
 * final field.
 */
public abstract class BottomsheetActionReviewDialogBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;

    public final TextView textView;

    /**
     * The three LinearLayout parameters share a type, so their order alone decides which one
     * becomes firstLayout, secondLayout or thirdLayout.
     */
    public BottomsheetActionReviewDialogBinding(DataBindingComponent bindingComponent,
                                                View view, ImageView imageView, LinearLayout firstLayout,
                                                LinearLayout secondLayout, LinearLayout thirdLayout, TextView textView) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.textView = textView;
    }
}

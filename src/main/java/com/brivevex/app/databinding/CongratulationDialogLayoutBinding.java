/*
 * Holds the five views of the congratulation_dialog_layout layout, a close icon, a main icon and
 * three text views, and the static methods that inflate or bind it. Inflation funnels through the
 * four-argument overload into inflateInternal with this layout id, while bind wraps views that
 * already exist. Each field names a distinct view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CongratulationDialogLayoutBinding extends ViewDataBinding {
    /**
     * Takes the root first and the binding component last, the reverse of the other bindings in
     * this package, so argument order must match when calling it.
     */
    public CongratulationDialogLayoutBinding(View _root
        , ImageView closeImageView, ImageView iconImageView, TextView titleTextView
        , TextView contentTextView, TextView detailTextView, DataBindingComponent bindingComponent) {
        // The trailing 0 says this binding tracks no observable fields.
        super(bindingComponent, _root, 0);
        this.closeImageView = closeImageView;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.contentTextView = contentTextView;
        this.detailTextView = detailTextView;
    }

    /**
     * The field order differs from the constructor's parameter order, so fields are set by name,
     * not by position.
     */
    public final ImageView closeImageView;

    public final TextView titleTextView;

    public final ImageView iconImageView;

    public final TextView contentTextView;

    public final TextView detailTextView;

    public static final int sIncludeId = 0;

    public static CongratulationDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is the one registered through DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CongratulationDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout and returns its binding cast to this type.
        return ViewDataBinding.<CongratulationDialogLayoutBinding>inflateInternal(inflater, R.layout.congratulation_dialog_layout, root, attachToRoot, component);
    }

    public static CongratulationDialogLayoutBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment: the caller must place the returned root, for instance into
        // a dialog.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CongratulationDialogLayoutBinding bind(View view) {
        // The cast fails with ClassCastException if the view was bound with a different layout.
        return (CongratulationDialogLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.congratulation_dialog_layout);
    }
}

/*
 * Holds the views of activity_step_guide: three badge text views, three description text views, a
 * button, an image and a toolbar. Every view except imgGuide has a second field name, so seventeen
 * fields cover nine widgets. Instances come from inflate or bind.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityStepGuideBinding extends ViewDataBinding {

    /**
     * viewStep1 is this same text view.
     */
    public final AppCompatTextView badge1;

    public final AppCompatTextView viewStep1;

    public final AppCompatTextView badge2;

    public final AppCompatTextView viewStep2;

    public final AppCompatTextView badge3;

    public final AppCompatTextView viewStep3;

    public final AppCompatButton btnStart;

    public final AppCompatButton btnContinue;

    public final AppCompatImageView imgGuide;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final LifeStyleToolbar headerView;

    /**
     * tvStep1 is an alias of tvDescription1, not of badge1; the step-numbered names follow the
     * description texts, while the badges are aliased as viewStep1 to viewStep3.
     */
    public final AppCompatTextView tvDescription1;

    public final AppCompatTextView tvStep1;

    public final AppCompatTextView tvDescription2;

    public final AppCompatTextView tvStep2;

    public final AppCompatTextView tvDescription3;

    public final AppCompatTextView tvStep3;

    /**
     * Six AppCompatTextView arguments share a type, so swapping a badge and a description argument
     * would compile and misassign both names of each pair.
     */
    protected ActivityStepGuideBinding(DataBindingComponent _bindingComponent, View _root,
            AppCompatTextView badge1,
            AppCompatTextView badge2,
            AppCompatTextView badge3,
            AppCompatButton btnStart,
            AppCompatImageView imgGuide,
            LifeStyleToolbar toolbarLifeStyle,
            AppCompatTextView tvDescription1,
            AppCompatTextView tvDescription2,
            AppCompatTextView tvDescription3) {
        // Zero observable local fields.
        super(_bindingComponent, _root, 0);
        this.badge1 = badge1;
        this.viewStep1 = badge1;
        this.badge2 = badge2;
        this.viewStep2 = badge2;
        this.badge3 = badge3;
        this.viewStep3 = badge3;
        this.btnStart = btnStart;
        this.btnContinue = btnStart;
        this.imgGuide = imgGuide;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.headerView = toolbarLifeStyle;
        this.tvDescription1 = tvDescription1;
        // tvStep1 takes the tvDescription1 reference, as traced in the field comment above.
        this.tvStep1 = tvDescription1;
        this.tvDescription2 = tvDescription2;
        this.tvStep2 = tvDescription2;
        this.tvDescription3 = tvDescription3;
        this.tvStep3 = tvDescription3;
    }

    public static ActivityStepGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStepGuideBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_step_guide with the given component.
        return ViewDataBinding.<ActivityStepGuideBinding>inflateInternal(inflater, R.layout.activity_step_guide, root, attachToRoot, component);
    }

    public static ActivityStepGuideBinding inflate(LayoutInflater inflater) {
        // Null parent, not attached; the caller adds getRoot().
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStepGuideBinding bind(View view) {
        // Wraps an existing activity_step_guide tree.
        return (ActivityStepGuideBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_step_guide);
    }
}

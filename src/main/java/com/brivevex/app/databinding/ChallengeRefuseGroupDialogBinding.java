/*
 * Gives typed access to the three views of the challenge_refuse_group_dialog layout and the static
 * methods that inflate or bind it. The two shorter inflate overloads add the default component and
 * delegate to the four-argument one, which calls inflateInternal with this layout id. bind instead
 * wraps a view tree inflated elsewhere. contentTextView and tvReason are two names for a single
 * view.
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

public abstract class ChallengeRefuseGroupDialogBinding extends ViewDataBinding {
    public ChallengeRefuseGroupDialogBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imageView, TextView titleTextView, TextView contentTextView) {
        // The 0 means no observable fields are tracked for this binding.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleTextView = titleTextView;
        this.contentTextView = contentTextView;
        // Same object as contentTextView, so text set through tvReason appears in contentTextView
        // and the other way round.
        this.tvReason = contentTextView;
    }

    public final ImageView imageView;

    public final TextView titleTextView;

    public final TextView contentTextView;

    public final TextView tvReason;

    public static final int sIncludeId = 0;

    public static ChallengeRefuseGroupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChallengeRefuseGroupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Returns the binding for the freshly inflated tree, cast to this type; attachToRoot
        // decides whether the view joins root.
        return ViewDataBinding.<ChallengeRefuseGroupDialogBinding>inflateInternal(inflater, R.layout.challenge_refuse_group_dialog, root, attachToRoot, component);
    }

    public static ChallengeRefuseGroupDialogBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view comes back detached and its root layout parameters
        // are not resolved.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ChallengeRefuseGroupDialogBinding bind(View view) {
        // Fails with ClassCastException if the view's binding belongs to another layout.
        return (ChallengeRefuseGroupDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.challenge_refuse_group_dialog);
    }
}

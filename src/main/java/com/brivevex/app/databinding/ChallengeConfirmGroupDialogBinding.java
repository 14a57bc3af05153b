/*
 * Holds typed references to the views of the challenge_confirm_group_dialog layout and supplies
 * the static entry points that inflate that layout or attach to a copy already inflated. Every
 * inflate overload ends in the four-argument form, which passes
 * R.layout.challenge_confirm_group_dialog to ViewDataBinding.inflateInternal. bind wraps an
 * existing view tree instead. Most views are reachable under two or three public field names that
 * all hold the same object, so state set through one name shows through the others.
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

public abstract class ChallengeConfirmGroupDialogBinding extends ViewDataBinding {
    public ChallengeConfirmGroupDialogBinding(DataBindingComponent _bindingComponent, View _root
        , TextView cancelTextView, ImageView closeImageView, TextView contentTextView
        , ImageView iconImageView, TextView okTextView, TextView tvTitle) {
        // The 0 is the count of observable fields the base class tracks for this binding, so no
        // model object can trigger a rebind here.
        super(_bindingComponent, _root, 0);
        // cancelTextView and closeImageView are the only views with a single field name; each
        // other view is stored under several names.
        this.cancelTextView = cancelTextView;
        this.closeImageView = closeImageView;
        // The views come in the order of their ids (btnCancelDialog, btnDialogClose,
        // btnOKRouteDialog, img, tvContent, tvTitle): contentTextView is the confirm button, which
        // the screens label (btnConfirm, contentView), and okTextView the message (tvContent,
        // descriptionView).
        this.contentTextView = contentTextView;
        this.btnConfirm = contentTextView;
        this.contentView = contentTextView;
        this.iconImageView = iconImageView;
        this.iconView = iconImageView;
        this.okTextView = okTextView;
        this.tvContent = okTextView;
        this.descriptionView = okTextView;
        this.tvTitle = tvTitle;
        this.titleTextView = tvTitle;
        this.titleView = tvTitle;
    }

    /**
     * Cancel control of the dialog, typed as a TextView rather than a Button.
     */
    public final TextView cancelTextView;

    public final ImageView closeImageView;

    public final TextView contentTextView;

    public final TextView tvContent;

    public final TextView descriptionView;

    public final ImageView iconImageView;

    public final ImageView iconView;

    public final TextView okTextView;

    public final TextView btnConfirm;

    public final TextView contentView;

    public final TextView tvTitle;

    public final TextView titleTextView;

    public final TextView titleView;

    /**
     * Zero, as for the other layouts in this package.
     */
    public static final int sIncludeId = 0;

    public static ChallengeConfirmGroupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever component the app has set through DataBindingUtil as its default, so
        // callers that need a custom component use the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChallengeConfirmGroupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding for the inflated tree cast to this type.
        return ViewDataBinding.<ChallengeConfirmGroupDialogBinding>inflateInternal(inflater, R.layout.challenge_confirm_group_dialog, root, attachToRoot, component);
    }

    public static ChallengeConfirmGroupDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout parameters are not resolved
        // against any parent and the view comes back detached, so the caller must add it, for
        // example as dialog content.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ChallengeConfirmGroupDialogBinding bind(View view) {
        // The cast assumes the view was inflated from this layout; a binding of another type fails
        // here with ClassCastException.
        return (ChallengeConfirmGroupDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.challenge_confirm_group_dialog);
    }
}

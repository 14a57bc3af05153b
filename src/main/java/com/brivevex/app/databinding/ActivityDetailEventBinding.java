/*
 * Declares typed, final references to the views of the activity_detail_event layout, so callers
 * reach each view without a lookup by id. Instances come from the static factories. Every inflate
 * overload ends in inflateInternal with that layout id, and bind wraps a view tree that was
 * already inflated from it. The concrete binding class collects the views and passes them to the
 * constructor, which stores each one once; being final, the fields never change afterwards.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityDetailEventBinding extends ViewDataBinding {

    public final AppCompatTextView registerButton;

    /**
     * A ConstraintLayout Group sets the visibility of all the views it references at once, so
     * changing groupQr's visibility changes that whole set together.
     */
    public final Group groupQr;

    public final AppCompatImageView backgroundImage;

    public final AppCompatImageView dateIcon;

    public final ImageView locationIcon;

    public final AppCompatImageView qrImage;

    public final LifeStyleToolbar toolbar;

    public final AppCompatTextView checkInCountText;

    public final AppCompatTextView contentRewardText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView fullyRegisteredText;

    public final AppCompatTextView locationText;

    public final AppCompatTextView titleText;

    public final AppCompatTextView titleRewardText;

    public final View betweenView;

    public final WebView contentWebView;

    public ActivityDetailEventBinding(DataBindingComponent component, View root, AppCompatTextView registerButton, Group groupQr, AppCompatImageView backgroundImage, AppCompatImageView dateIcon, ImageView locationIcon, AppCompatImageView qrImage, LifeStyleToolbar toolbar, AppCompatTextView checkInCountText, AppCompatTextView contentRewardText, AppCompatTextView dateText, AppCompatTextView fullyRegisteredText, AppCompatTextView locationText, AppCompatTextView titleText, AppCompatTextView titleRewardText, View betweenView, WebView contentWebView) {
        // The 0 tells ViewDataBinding that this binding observes no local fields, which fits
        // onFieldChange never reporting a change.
        super(component, root, 0);
        this.registerButton = registerButton;
        this.groupQr = groupQr;
        this.backgroundImage = backgroundImage;
        this.dateIcon = dateIcon;
        this.locationIcon = locationIcon;
        this.qrImage = qrImage;
        this.toolbar = toolbar;
        this.checkInCountText = checkInCountText;
        this.contentRewardText = contentRewardText;
        this.dateText = dateText;
        this.fullyRegisteredText = fullyRegisteredText;
        this.locationText = locationText;
        this.titleText = titleText;
        this.titleRewardText = titleRewardText;
        this.betweenView = betweenView;
        this.contentWebView = contentWebView;
    }

    public static ActivityDetailEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailEventBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // component is passed through untyped; the two- and three-argument overloads supply
        // DataBindingUtil's default component here.
        return ViewDataBinding.<ActivityDetailEventBinding>inflateInternal(inflater, R.layout.activity_detail_event, root, attachToRoot, component);
    }

    public static ActivityDetailEventBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root stays detached, and
        // LayoutInflater drops any layout params declared on it until it is added to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a tree inflated from activity_detail_event, since that layout id
     * decides which binding is built and the result is cast to this type.
     */
    public static ActivityDetailEventBinding bind(View view) {
        return (ActivityDetailEventBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_event);
    }
}

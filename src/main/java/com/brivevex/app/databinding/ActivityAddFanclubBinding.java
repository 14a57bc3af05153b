/*
 * Abstract data binding for activity_add_fanclub. Its inflate and bind methods hand the layout id
 * to ViewDataBinding, which builds the subclass, and that subclass passes the views into the
 * constructor. Several views are reachable under two field names that hold the same object, so
 * code using either name reads and writes the one view.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class ActivityAddFanclubBinding extends ViewDataBinding {

    public final TextView tvService;

    public final Button cancelButton;

    public final ConstraintLayout layoutButton;

    public final AppCompatEditText contentEditText;

    public final RatingBar rating;

    public final RatingBar ratingBar;

    public final RecyclerView imagesRecyclerView;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final LifeStyleToolbar toolbar;

    public final TextView tvBranch;

    public final TextView storeEditText;

    public final TextView tvErrorReview;

    public final TextView contentErrorTextView;

    public final TextView tvAttachment;

    /** The branch error and the send button; set by the Impl. */
    public TextView storeErrorTextView;
    public Button addButton;

    public final TextView showUploadButton;

    protected ActivityAddFanclubBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvService,
            Button cancelButton,
            ConstraintLayout layoutButton,
            AppCompatEditText contentEditText,
            RatingBar rating,
            RecyclerView imagesRecyclerView,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvBranch,
            TextView tvErrorReview,
            TextView tvAttachment) {
        // The zero tells ViewDataBinding that this binding observes no fields, so no change
        // listeners are set up.
        super(_bindingComponent, _root, 0);
        this.tvService = tvService;
        this.cancelButton = cancelButton;
        this.layoutButton = layoutButton;
        this.contentEditText = contentEditText;
        this.rating = rating;
        // ratingBar and rating hold the same RatingBar. Likewise, toolbar, storeEditText,
        // contentErrorTextView and showUploadButton below each alias the view stored just before
        // them.
        this.ratingBar = rating;
        this.imagesRecyclerView = imagesRecyclerView;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.toolbar = toolbarLifeStyle;
        this.tvBranch = tvBranch;
        this.storeEditText = tvBranch;
        this.tvErrorReview = tvErrorReview;
        this.contentErrorTextView = tvErrorReview;
        this.tvAttachment = tvAttachment;
        this.showUploadButton = tvAttachment;
    }

    public static ActivityAddFanclubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every other inflate overload ends here. The component argument goes to ViewDataBinding for
     * binding adapters, and the shorter overloads pass the default component.
     */
    public static ActivityAddFanclubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAddFanclubBinding>inflateInternal(inflater, R.layout.activity_add_fanclub, root, attachToRoot, component);
    }

    /**
     * With no parent the root is inflated detached, so the caller must add it to a view hierarchy,
     * for example through setContentView.
     */
    public static ActivityAddFanclubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an already inflated activity_add_fanclub layout; the result is
     * cast from the binding that ViewDataBinding finds or creates for it.
     */
    public static ActivityAddFanclubBinding bind(View view) {
        return (ActivityAddFanclubBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_fanclub);
    }
}

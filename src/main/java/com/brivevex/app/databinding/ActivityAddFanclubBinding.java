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

    public final Button btnCancel;

    public final ConstraintLayout layoutButton;

    public final AppCompatEditText edtContent;

    public final RatingBar rating;

    public final RecyclerView rvImages;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final TextView tvBranch;

    public final TextView tvErrorReview;

    public final TextView tvAttachment;

    protected ActivityAddFanclubBinding(DataBindingComponent _bindingComponent, View _root,
            TextView tvService,
            Button btnCancel,
            ConstraintLayout layoutButton,
            AppCompatEditText edtContent,
            RatingBar rating,
            RecyclerView rvImages,
            LifeStyleToolbar toolbarLifeStyle,
            TextView tvBranch,
            TextView tvErrorReview,
            TextView tvAttachment) {
        super(_bindingComponent, _root, 0);
        this.tvService = tvService;
        this.btnCancel = btnCancel;
        this.layoutButton = layoutButton;
        this.edtContent = edtContent;
        this.rating = rating;
        this.rvImages = rvImages;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.tvBranch = tvBranch;
        this.tvErrorReview = tvErrorReview;
        this.tvAttachment = tvAttachment;
    }

    public static ActivityAddFanclubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFanclubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAddFanclubBinding>inflateInternal(inflater, R.layout.activity_add_fanclub, root, attachToRoot, component);
    }

    public static ActivityAddFanclubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAddFanclubBinding bind(View view) {
        return (ActivityAddFanclubBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_add_fanclub);
    }
}

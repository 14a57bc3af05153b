package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.brivevex.app.common.view.LifeStyleToolbar;
import com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar;

public abstract class ActivityDetailVocBinding extends ViewDataBinding {

    public final ConstraintLayout chatLayout;

    public final AppCompatEditText chatEditText;

    public final RelativeLayout rootLayout;

    public final LinearLayout endChatLayout;

    public final DilatingDotsProgressBar progressBar;

    public final RecyclerView chatsRecyclerView;

    public final LifeStyleToolbar toolbar;

    public final AppCompatTextView endChatText;

    public final AppCompatTextView sendMessageText;

    protected ActivityDetailVocBinding(DataBindingComponent _bindingComponent, View _root,
            ConstraintLayout chatLayout,
            AppCompatEditText chatEditText,
            RelativeLayout rootLayout,
            LinearLayout endChatLayout,
            DilatingDotsProgressBar progressBar,
            RecyclerView chatsRecyclerView,
            LifeStyleToolbar toolbar,
            AppCompatTextView endChatText,
            AppCompatTextView sendMessageText) {
        super(_bindingComponent, _root, 0);
        this.chatLayout = chatLayout;
        this.chatEditText = chatEditText;
        this.rootLayout = rootLayout;
        this.endChatLayout = endChatLayout;
        this.progressBar = progressBar;
        this.chatsRecyclerView = chatsRecyclerView;
        this.toolbar = toolbar;
        this.endChatText = endChatText;
        this.sendMessageText = sendMessageText;
    }

    public static ActivityDetailVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityDetailVocBinding>inflateInternal(inflater, R.layout.activity_detail_voc, root, attachToRoot, component);
    }

    public static ActivityDetailVocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailVocBinding bind(View view) {
        return (ActivityDetailVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_voc);
    }
}

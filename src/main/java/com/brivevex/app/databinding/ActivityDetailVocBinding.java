/*
 * Gives typed access to the views of the activity_detail_voc layout: a ConstraintLayout holding an
 * edit box, a message RecyclerView, a LinearLayout, a dilating-dots progress bar, two text views
 * and a toolbar. Each of the nine views is stored under two field names, so the eighteen fields
 * name nine widgets. The static inflate and bind methods are the only entry points, and the
 * constructor only copies references.
 */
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

    /**
     * chatLayout and layoutInput hold the same ConstraintLayout, so a change made through one is
     * seen through the other.
     */
    public final ConstraintLayout chatLayout;

    public final ConstraintLayout layoutInput;

    public final AppCompatEditText chatEditText;

    public final AppCompatEditText edtMessage;

    public final RelativeLayout rootLayout;

    public final RelativeLayout layoutContent;

    public final LinearLayout endChatLayout;

    public final LinearLayout layoutFinishChat;

    /**
     * A DilatingDotsProgressBar from a third-party library, also reachable as loadingView.
     */
    public final DilatingDotsProgressBar progressBar;

    public final DilatingDotsProgressBar loadingView;

    public final RecyclerView chatsRecyclerView;

    public final RecyclerView rvChat;

    public final LifeStyleToolbar toolbar;

    public final LifeStyleToolbar titleBar;

    public final AppCompatTextView endChatText;

    public final AppCompatTextView tvFinishChat;

    public final AppCompatTextView sendMessageText;

    public final AppCompatTextView tvSend;

    /**
     * Nine arguments become eighteen fields. Each pair is assigned from one parameter on
     * consecutive lines, so both names always refer to the same view.
     */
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
        // Zero observable local fields, so the binding tracks no data objects.
        super(_bindingComponent, _root, 0);
        this.chatLayout = chatLayout;
        this.layoutInput = chatLayout;
        this.chatEditText = chatEditText;
        this.edtMessage = chatEditText;
        this.rootLayout = rootLayout;
        this.layoutContent = rootLayout;
        this.endChatLayout = endChatLayout;
        this.layoutFinishChat = endChatLayout;
        this.progressBar = progressBar;
        this.loadingView = progressBar;
        this.chatsRecyclerView = chatsRecyclerView;
        this.rvChat = chatsRecyclerView;
        this.toolbar = toolbar;
        this.titleBar = toolbar;
        this.endChatText = endChatText;
        this.tvFinishChat = endChatText;
        this.sendMessageText = sendMessageText;
        this.tvSend = sendMessageText;
    }

    public static ActivityDetailVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailVocBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_detail_voc and optionally attaches it to root, as LayoutInflater does.
        return ViewDataBinding.<ActivityDetailVocBinding>inflateInternal(inflater, R.layout.activity_detail_voc, root, attachToRoot, component);
    }

    public static ActivityDetailVocBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not applied; the caller must attach
        // getRoot() itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDetailVocBinding bind(View view) {
        // Binds an existing tree that was inflated from activity_detail_voc.
        return (ActivityDetailVocBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_detail_voc);
    }
}

/*
 * Holds typed references to the views of the fragment_invite_friend layout, including a
 * LifeStyleToolbar and several TextViews. Instances come from the inflate overloads or from bind,
 * all of which resolve this layout's id through ViewDataBinding. The protected constructor then
 * fixes each final reference once.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.brivevex.app.common.view.LifeStyleToolbar;

public abstract class FragmentInviteFriendBinding extends ViewDataBinding {

    /**
     * This field and several others are plain View, so without a cast only generic View methods
     * such as visibility and background are available.
     */
    public final View bgEarnPoint;

    /**
     * A TextView despite its button name; nothing in this class sets a click listener, so the
     * caller must attach one.
     */
    public final TextView btnCopyCode;

    public final View container;

    public final View containerCode;

    public final View line;

    public final LifeStyleToolbar toolbarLifeStyle;

    public final TextView textContent;

    public final TextView tvMyCode;

    public final TextView tvRule;

    protected FragmentInviteFriendBinding(DataBindingComponent _bindingComponent, View _root,
            View bgEarnPoint,
            TextView btnCopyCode,
            View container,
            View containerCode,
            View line,
            LifeStyleToolbar toolbarLifeStyle,
            TextView textContent,
            TextView tvMyCode,
            TextView tvRule) {
        // Passing 0 means no observable fields are tracked, so later data changes never trigger a
        // rebind from here.
        super(_bindingComponent, _root, 0);
        this.bgEarnPoint = bgEarnPoint;
        this.btnCopyCode = btnCopyCode;
        this.container = container;
        this.containerCode = containerCode;
        this.line = line;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.textContent = textContent;
        this.tvMyCode = tvMyCode;
        this.tvRule = tvRule;
    }

    public static FragmentInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentInviteFriendBinding>inflateInternal(inflater, R.layout.fragment_invite_friend, root, attachToRoot, component);
    }

    public static FragmentInviteFriendBinding inflate(LayoutInflater inflater) {
        // Inflates the layout detached, with no parent layout parameters applied.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteFriendBinding bind(View view) {
        // Expects a view that is the root inflated from fragment_invite_friend.
        return (FragmentInviteFriendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_friend);
    }
}

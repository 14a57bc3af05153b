/*
 * Abstract data binding for activity_create_ticket: a content container, title and content inputs,
 * a nested guest-info binding, an image list, the toolbar, labels, a create text and two error
 * texts. The static inflate and bind methods pass the layout id to ViewDataBinding, and the
 * subclass hands eleven objects to the constructor. Eight of them are stored under two field names
 * each, so pairs such as contentLayout and layoutRoot, or tvCreate and btnCreate, are one view,
 * and a change made through either name shows in both.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCreateTicketBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public final androidx.appcompat.widget.AppCompatEditText edtContent;

    public final androidx.appcompat.widget.AppCompatEditText edtTitle;

    /**
     * Holds a nested binding rather than a view; that binding's own fields reach the guest-info
     * views.
     */
    public final com.brivevex.app.databinding.VocTicketGuestInfoViewBinding guestInfoView;

    public final com.brivevex.app.databinding.VocTicketGuestInfoViewBinding layoutUserInfo;

    public final androidx.recyclerview.widget.RecyclerView rvImages;

    public final com.brivevex.app.common.view.LifeStyleToolbar toolbarLifeStyle;

    public final com.brivevex.app.common.view.LifeStyleToolbar toolbar;

    public final androidx.appcompat.widget.AppCompatTextView tvContent;

    public final androidx.appcompat.widget.AppCompatTextView tvContentLabel;

    public final android.widget.TextView tvCreate;

    public final android.widget.TextView btnCreate;

    public final android.widget.TextView tvErrorContent;

    public final android.widget.TextView tvContentError;

    public final android.widget.TextView tvErrorTitle;

    public final android.widget.TextView tvTitleError;

    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public final androidx.appcompat.widget.AppCompatTextView tvTitleLabel;

    protected ActivityCreateTicketBinding(DataBindingComponent _bindingComponent, View _root,
            androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            androidx.appcompat.widget.AppCompatEditText edtContent,
            androidx.appcompat.widget.AppCompatEditText edtTitle,
            com.brivevex.app.databinding.VocTicketGuestInfoViewBinding guestInfoView,
            androidx.recyclerview.widget.RecyclerView rvImages,
            com.brivevex.app.common.view.LifeStyleToolbar toolbarLifeStyle,
            androidx.appcompat.widget.AppCompatTextView tvContent,
            android.widget.TextView tvCreate,
            android.widget.TextView tvErrorContent,
            android.widget.TextView tvErrorTitle,
            androidx.appcompat.widget.AppCompatTextView tvTitle) {
        // No observable fields, so zero is passed as the local field count.
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.layoutRoot = contentLayout;
        this.edtContent = edtContent;
        this.edtTitle = edtTitle;
        this.guestInfoView = guestInfoView;
        // layoutUserInfo is the same nested binding object as guestInfoView.
        this.layoutUserInfo = guestInfoView;
        this.rvImages = rvImages;
        this.toolbarLifeStyle = toolbarLifeStyle;
        this.toolbar = toolbarLifeStyle;
        this.tvContent = tvContent;
        this.tvContentLabel = tvContent;
        this.tvCreate = tvCreate;
        // btnCreate is the tvCreate TextView under a second name, so a click listener set through
        // either is set on the one view.
        this.btnCreate = tvCreate;
        this.tvErrorContent = tvErrorContent;
        // Both error pairs alias one view each: tvContentError is tvErrorContent, and tvTitleError
        // is tvErrorTitle.
        this.tvContentError = tvErrorContent;
        this.tvErrorTitle = tvErrorTitle;
        this.tvTitleError = tvErrorTitle;
        this.tvTitle = tvTitle;
        // tvTitleLabel and tvTitle are one AppCompatTextView, as are tvContentLabel and tvContent.
        this.tvTitleLabel = tvTitle;
    }

    public static ActivityCreateTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateTicketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate overload lands here with the layout id and a binding component.
        return ViewDataBinding.<ActivityCreateTicketBinding>inflateInternal(inflater, R.layout.activity_create_ticket, root, attachToRoot, component);
    }

    public static ActivityCreateTicketBinding inflate(LayoutInflater inflater) {
        // Detached inflation with no parent, so nothing is attached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCreateTicketBinding bind(View view) {
        // The view must be the root of an inflated activity_create_ticket layout.
        return (ActivityCreateTicketBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_create_ticket);
    }
}

package com.brivevex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.c_2;
import androidx.databinding.j_2;

/**
 * Holds the close icon, title, ticket code input and container of the lookup dialog. Each
 * reference is final and assigned once.
 */
public abstract class LookupTicketDialogLayoutBinding extends j_2 {

    public static final int LOCAL_FIELD_COUNT;
    public final ImageView ivClose;
    public final TextView tvTitle;
    public final EditText etTicketCode;
    public final FrameLayout flContainer;

    static {
        // Set in a static block, so other classes read it at run time rather than inlining it.
        LOCAL_FIELD_COUNT = 0;
    }

    public LookupTicketDialogLayoutBinding(c_2 bindingComponent, View root_, ImageView ivClose, TextView tvTitle,
            EditText etTicketCode, FrameLayout flContainer) {
        // The literal 0 matches LOCAL_FIELD_COUNT, so change both together.
        super(root_, 0, bindingComponent);
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.etTicketCode = etTicketCode;
        this.flContainer = flContainer;
    }
}

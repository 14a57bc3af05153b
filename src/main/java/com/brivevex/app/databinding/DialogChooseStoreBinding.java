/*
 * Exposes the four views of the dialog_choose_store layout: a close icon, a search field, a
 * RecyclerView for the list and a title. The static inflate overloads all reach inflateInternal
 * with this layout id through the four-argument form, and bind wraps an existing tree. Only
 * references are held; the binding sets no text, adapter or listener.
 */
package com.brivevex.app.databinding;

import com.brivevex.app.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogChooseStoreBinding extends ViewDataBinding {
    public DialogChooseStoreBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView closeImageView, EditText searchEditText, RecyclerView storeRecyclerView
        , TextView titleTextView) {
        // 0 observable fields are tracked, so nothing here rebinds on its own.
        super(_bindingComponent, _root, 0);
        this.closeImageView = closeImageView;
        this.searchEditText = searchEditText;
        this.storeRecyclerView = storeRecyclerView;
        this.titleTextView = titleTextView;
    }
    public final ImageView closeImageView;
    /**
     * The binding only holds this field; reading or watching the typed text is up to the caller.
     */
    public final EditText searchEditText;
    /**
     * Holds the list view only; the caller must supply its layout manager and adapter.
     */
    public final RecyclerView storeRecyclerView;
    public final TextView titleTextView;

    public static final int sIncludeId = 0;

    public static DialogChooseStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChooseStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the layout and returns its binding, cast to this type.
        return ViewDataBinding.<DialogChooseStoreBinding>inflateInternal(inflater, R.layout.dialog_choose_store, root, attachToRoot, component);
    }

    public static DialogChooseStoreBinding inflate(LayoutInflater inflater) {
        // The returned view has no parent and unresolved root layout parameters until the caller
        // adds it.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DialogChooseStoreBinding bind(View view) {
        // Throws ClassCastException if the view belongs to another binding type.
        return (DialogChooseStoreBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_choose_store);
    }
}

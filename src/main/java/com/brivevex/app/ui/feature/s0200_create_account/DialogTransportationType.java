/*
 * Shows a list of transport choices in a RecyclerView inside an untitled, transparent, full-width
 * dialog that closes on an outside tap. The constructor sets nothing beyond the context, so
 * activity, items and listener must be assigned before the dialog is first shown. onCreate uses
 * activity for the layout manager and the inflater, and passes items to a TransportationAdapter.
 * When a row is tapped, the adapter reads items and listener back from this dialog and then
 * dismisses it.
 */
package com.brivevex.app.ui.feature.s0200_create_account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.registerEvent.TransportSelectListener;

import java.util.ArrayList;

public class DialogTransportationType extends Dialog implements View.OnFocusChangeListener {

    /**
     * Row labels; the adapter casts each element to String, so an element of another type fails
     * when its row is bound.
     */
    public ArrayList items;
    public Activity activity;

    public TransportSelectListener listener;

    public DialogTransportationType(Context context) {
        super(context);
    }

    /**
     * Needs activity to be assigned first; the view's window token tells the manager which
     * window's keyboard to hide.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    public final void onFocusChange(View view, boolean b) {
        if (!b)
            hideKeyboard(view);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(R.layout.dialog_select_transport_type);
        setCanceledOnTouchOutside(true);
        RecyclerView recyLabel = (RecyclerView) findViewById(R.id.recyclerViewAddr);
        recyLabel.setLayoutManager(new LinearLayoutManager(activity));
        TransportationAdapter adapter = new TransportationAdapter();
        adapter.inflater = LayoutInflater.from(activity);
        adapter.items = items;
        adapter.dialog = this;
        recyLabel.setAdapter(adapter);
    }
}

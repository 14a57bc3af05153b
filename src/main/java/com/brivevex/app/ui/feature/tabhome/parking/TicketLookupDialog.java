/*
 * A dialog holds a layout binding and a search callback as public fields, and its constructor sets
 * neither, so both stay null until assigned. hideKeyboard closes the soft keyboard for the given
 * view's window.
 */
package com.brivevex.app.ui.feature.tabhome.parking;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivevex.app.databinding.LookupTicketDialogLayoutBinding;

public class TicketLookupDialog extends Dialog {
    public LookupTicketDialogLayoutBinding binding;
    public OnSearchListener callback;

    public TicketLookupDialog(Context context) {
        super(context);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Receives the ticket code typed in the dialog. */
    public interface OnSearchListener {
        void onSearch(String ticketCode);
    }
}

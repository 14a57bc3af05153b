/*
 * Text watcher the holder attaches to edtEmail. After each edit, including text set during
 * binding, it passes the full text and the holder's current adapter position to the listener's
 * onTypeSelected. The position is read when the event fires, so a recycled holder reports its new
 * row, and it can be RecyclerView.NO_POSITION while an update is pending.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

class RegisterEventHolder$1 implements TextWatcher {

    /**
     * Saved references to be used later
     */
    public final RegisterEventHolder holder;
    public final RegisterEventListener listener;

    public RegisterEventHolder$1(RegisterEventHolder holder, RegisterEventListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // With no listener, edits are simply ignored.
        if (this.listener != null) {
            String email = editable.toString();
            this.listener.onTypeSelected(this.holder.getAdapterPosition(), email);
        }
    }
}

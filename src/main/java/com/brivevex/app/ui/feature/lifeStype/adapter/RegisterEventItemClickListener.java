/*
 * Turns a click on a registered-event row into a confirm or edit callback that carries the row's
 * adapter position. The position is read from the held RegisterEventHolder at click time, not
 * fixed at bind time, so it follows the row after items move. Mode 0 confirms; any other mode
 * edits.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

public final class RegisterEventItemClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterEventHolder holder;
    public final RegisterEventListener listener;

    public RegisterEventItemClickListener(RegisterEventHolder registerEventHolder, RegisterEventListener registerEventListener, int i) {
        this.type = i;
        this.holder = registerEventHolder;
        this.listener = registerEventListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterEventHolder registerEventHolder = this.holder;
        RegisterEventListener registerEventListener = this.listener;
        switch (this.type) {
            case 0:
                int confirmType = RegisterEventHolder.viewType;
                // getAdapterPosition may return RecyclerView.NO_POSITION (-1) while the row is
                // being laid out or removed, and that value is passed on as is.
                registerEventListener.onConfirm(registerEventHolder.getAdapterPosition());
                return;
            default:
                int editType = RegisterEventHolder.viewType;
                // Only this edit path tolerates a null listener, in which case the click does
                // nothing; the confirm path needs one.
                if (registerEventListener != null) {
                    registerEventListener.onEdit(registerEventHolder.getAdapterPosition());
                    return;
                } else {
                    registerEventHolder.getClass();
                    return;
                }
        }
    }
}

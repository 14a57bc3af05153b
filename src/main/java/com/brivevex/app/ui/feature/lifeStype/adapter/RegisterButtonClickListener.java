/*
 * Routes a button click to a shared RegisterEventListener, picking the callback from an integer
 * mode fixed at construction so one class can serve several buttons. Mode 0 asks to add a person;
 * mode 1 and every other mode go back.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

public final class RegisterButtonClickListener implements View.OnClickListener {
    public final int type;
    public final RegisterEventListener listener;

    /**
     * The listener must be non-null by the time of a click, since onClick calls it without a
     * check.
     */
    public RegisterButtonClickListener(RegisterEventListener registerEventListener, int i) {
        this.type = i;
        this.listener = registerEventListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RegisterEventListener registerEventListener = this.listener;
        switch (this.type) {
            case 0:
                int addPersonType = ButtonAddPersonRegisterHolder.viewType;
                registerEventListener.onAddPerson();
                return;
            case 1:
                int eventType = RegisterEventHolder.viewType;
                registerEventListener.onBack();
                return;
            default:
                int titleType = TitleRegisterHolder.TYPE_TITLE;
                registerEventListener.onBack();
                return;
        }
    }
}

/*
 * Click handler the holder puts on tvCommune. Each tap calls the listener's onPhoneVerify with the
 * holder's adapter position read at click time, and does nothing when the listener is null.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

    class RegisterEventHolder$4 implements View.OnClickListener {
       
    public final RegisterEventHolder holder;
    public final RegisterEventListener listener;

        public RegisterEventHolder$4(RegisterEventHolder holder, RegisterEventListener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                this.listener.onPhoneVerify(holder.getAdapterPosition());
            }
        }

    }

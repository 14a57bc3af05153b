/*
 * Click handler on tvTransport. Each tap reports the holder's adapter position, looked up at click
 * time, to the listener's onItemClick, and is skipped when there is no listener.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

   class RegisterEventHolder$6 implements View.OnClickListener {

     
    public final RegisterEventHolder holder;
    public final RegisterEventListener listener;

        public RegisterEventHolder$6(RegisterEventHolder holder, RegisterEventListener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                this.listener.onItemClick(holder.getAdapterPosition());
            }
        }

    }

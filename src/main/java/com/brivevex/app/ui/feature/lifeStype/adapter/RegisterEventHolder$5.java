/*
 * Click handler on tvErrorEmail. Each tap passes the holder's current adapter position to the
 * listener's onDelete, and is skipped when the listener is null.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.view.View;

import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

    class RegisterEventHolder$5 implements View.OnClickListener {

        public final RegisterEventHolder holder;
        public final RegisterEventListener listener;

        public RegisterEventHolder$5(RegisterEventHolder holder, RegisterEventListener listener) {
            this.holder = holder;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (this.listener != null) {
                this.listener.onDelete(holder.getAdapterPosition());
            }
        }

    }

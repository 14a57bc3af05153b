/*
 * Row holder for the add-person button. The whole row is clickable and reports to the
 * RegisterEventListener through RegisterButtonClickListener with code 0. RegisterEventAdapter
 * creates it for view type 3 and any unmatched type, and binds nothing to it.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.ItemAddPersonToRegisterEventBinding;
import com.brivevex.app.ui.feature.lifeStype.listener.RegisterEventListener;

class ButtonAddPersonRegisterHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public ButtonAddPersonRegisterHolder(ItemAddPersonToRegisterEventBinding binding, RegisterEventListener listener) {
        super(binding.getRoot());
        View.OnClickListener clickListener = new RegisterButtonClickListener(listener, 0);
        binding.getRoot().setOnClickListener(clickListener);
    }
}

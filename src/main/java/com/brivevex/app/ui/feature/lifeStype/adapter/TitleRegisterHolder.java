/*
 * ViewHolder for the title row; its binding starts null and must be assigned before the row or its
 * image target uses it.
 */
package com.brivevex.app.ui.feature.lifeStype.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.databinding.LayoutTitleEventBinding;

class TitleRegisterHolder extends RecyclerView.ViewHolder {

    public static final int TYPE_TITLE = 0;

    public LayoutTitleEventBinding binding;

    public TitleRegisterHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Holds the inflated load-more footer view; it has no fields, and the adapter never binds it.
 */
package com.brivevex.app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class BaseLoadmoreFooterViewHolder extends RecyclerView.ViewHolder {

    BaseLoadmoreFooterViewHolder(View itemView) {
        super(itemView);
    }
}

/*
 * Callback that receives the adapter position of a clicked item.
 */
package com.brivevex.app.ui.adapter.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}

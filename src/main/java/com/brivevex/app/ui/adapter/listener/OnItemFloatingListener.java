/*
 * Adds a second position-based callback to the click callback.
 */
package com.brivevex.app.ui.adapter.listener;

public interface OnItemFloatingListener extends OnItemClickListener{
   void onItemFloating(int position);
}

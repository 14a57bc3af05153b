/*
 * Single no-argument callback, named for a click on the toolbar's back control.
 */
package com.brivevex.app.ui.base;

public interface OnBackToolbarClickListener {
    void onBackToolBarClick();
}

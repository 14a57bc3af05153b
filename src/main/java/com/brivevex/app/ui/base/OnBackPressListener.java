/*
 * Single-method callback run on a back press that hands a boolean result back to its caller.
 */
package com.brivevex.app.ui.base;

public interface OnBackPressListener {
    boolean onBackPressed();
}

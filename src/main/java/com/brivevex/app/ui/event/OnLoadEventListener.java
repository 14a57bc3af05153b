/*
 * Single no-argument callback, named for when loading finishes.
 */
package com.brivevex.app.ui.event;

public interface OnLoadEventListener {
    void onLoadFinish();

}

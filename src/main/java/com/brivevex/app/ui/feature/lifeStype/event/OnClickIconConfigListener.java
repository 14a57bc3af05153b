/*
 * Callback that reports a clicked icon by its config type string and its list position.
 */
package com.brivevex.app.ui.feature.lifeStype.event;

public interface OnClickIconConfigListener {

    void onClick(String currentConfigType, int position);
}

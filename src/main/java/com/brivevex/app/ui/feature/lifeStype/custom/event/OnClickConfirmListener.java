/*
 * Public callback with one no-argument method, so it can be the target of a lambda.
 */
package com.brivevex.app.ui.feature.lifeStype.custom.event;

public interface OnClickConfirmListener {
    void onClick();
}

package com.brivevex.app.ui.feature.lifeStype.custom;

/** Called when the user confirms a lifestyle dialog. */
public interface OnClickConfirmListener {
    void onClick();
}

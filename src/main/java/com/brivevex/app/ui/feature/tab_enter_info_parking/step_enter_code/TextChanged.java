package com.brivevex.app.ui.feature.tab_enter_info_parking.step_enter_code;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reduces TextWatcher to one callback that gets the full current text on every change, so a
 * lambda can serve as the watcher of a passcode box.
 */
interface TextChanged extends TextWatcher {
    void onTextValueChanged(String value);

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextValueChanged(s.toString());
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}

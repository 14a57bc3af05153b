package com.brivevex.app.ui.feature.tabhome.parking.ui.tab_enter_code;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reduces TextWatcher to one callback that gets the full current text on every change.
 */
abstract class TextChanged implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextChange(s.toString());
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public abstract void onTextChange(String text);
}

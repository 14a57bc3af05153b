/*
 * Adapts TextWatcher to a single callback: onTextChanged forwards the full current text as a
 * String, and the before and after hooks are final no-ops.
 */
package com.brivevex.app.ui.feature.point_system.register_member.enter_code;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher that reports the whole text after each change.
 */
abstract class TextChanged implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is the text after the change, not the changed range.
        onTextChange(s.toString());
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    public abstract void onTextChange(String text);
}

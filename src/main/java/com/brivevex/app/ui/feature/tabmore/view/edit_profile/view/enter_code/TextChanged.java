package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reduces TextWatcher to one callback that gets the full current text.
 */
abstract class TextChanged implements TextWatcher {
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Sends the whole text on every change, not just the edited range.
		onTextValueChanged(s.toString());
	}
	@Override
	public final void afterTextChanged(Editable s) { }
	public abstract void onTextValueChanged(String value);
}

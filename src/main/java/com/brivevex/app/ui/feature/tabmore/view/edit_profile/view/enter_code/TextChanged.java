/*
 * Reduces TextWatcher to one callback: an implementer supplies only onTextValueChanged, which
 * receives the full current text as a String on every onTextChanged, while the before and after
 * hooks do nothing.
 */
package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.enter_code;

import android.text.Editable;
import android.text.TextWatcher;

interface TextChanged extends TextWatcher {
	@Override
	default void beforeTextChanged(CharSequence s, int start, int count, int after) { }
	@Override
	default void onTextChanged(CharSequence s, int start, int before, int count) {
		onTextValueChanged(s.toString());
	}
	@Override
	default void afterTextChanged(Editable s) { }
	void onTextValueChanged(String value);
}

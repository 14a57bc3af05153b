package watchers;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher whose three methods do nothing, for listeners that only need one of them.
 */
public abstract class EmptyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

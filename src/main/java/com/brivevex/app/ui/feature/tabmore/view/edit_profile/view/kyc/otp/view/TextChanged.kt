package com.brivevex.app.ui.feature.tabmore.view.edit_profile.view.kyc.otp.view

import android.text.Editable
import android.text.TextWatcher

/**
 * Only onTextChanged is forwarded, as a String, to onTextValueChanged. The other two callbacks are
 * final no-ops, so a subclass handles each edit in exactly one place.
 */
abstract class TextChanged : TextWatcher {
    // Ghi đè phương thức onTextChanged
    final override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Gọi phương thức để xử lý giá trị văn bản mới
        onTextValueChanged(s.toString())
    }

    // Ghi đè phương thức beforeTextChanged (không sử dụng trong ví dụ này)
    final override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Không cần sử dụng trong trường hợp này
    }

    // Ghi đè phương thức afterTextChanged (không sử dụng trong ví dụ này)
    final override fun afterTextChanged(s: Editable) {
        // Không cần sử dụng trong trường hợp này
    }

    // Phương thức trừu tượng để xử lý giá trị văn bản mới
    abstract fun onTextValueChanged(value: String)
}
